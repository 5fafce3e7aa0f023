package com.branolin.watch.activities.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.branolin.watch.R;
import com.branolin.watch.wxapi.ChooseLoginActivity;

/**
 * One page of the intro pager: a full-screen picture chosen by the page index. Only the last page
 * shows the start view, which leaves the guide for the login chooser.
 */
public class GuideFragment extends Fragment {
    private static final String KEY_INDEX = "index";
    /**
     * Pictures by page index; the last index is the page with the start view.
     */
    private static final int[] GUIDE_IMAGES = {
            R.drawable.icon_guide_1,
            R.drawable.icon_guide_2,
            R.drawable.icon_guide_3
    };

    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.v_guide)
    View start;

    private int index;
    private Unbinder unbinder;

    public static GuideFragment newInstance(int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt(KEY_INDEX, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An index outside the table falls back to the last picture.
        int image = index >= 0 && index < GUIDE_IMAGES.length ? index : GUIDE_IMAGES.length - 1;
        iv_guide.setImageResource(GUIDE_IMAGES[image]);
        if (index == GUIDE_IMAGES.length - 1) {
            start.setVisibility(View.VISIBLE);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The splash already cleared "firstUse" before opening the guide, so the next
                    // step is the one the splash takes for a launch without a cached user.
                    startActivity(new Intent(getActivity(), ChooseLoginActivity.class));
                    getActivity().finish();
                }
            });
        } else {
            start.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
