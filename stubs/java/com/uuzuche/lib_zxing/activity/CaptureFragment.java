// Stand-in for zxing-library's CaptureFragment (com.uuzuche.lib_zxing, not served by the registry).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * The scan screen. There is no camera preview here: a frame is handed in through
 * onPreviewFrame, as the camera would, and decoded with zxing core. The first decode (or a
 * failure) goes to the AnalyzeCallback and scanning pauses until restartScan().
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanning = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? -1 : args.getInt(CodeUtils.LAYOUT_ID, -1);
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void restartScan() {
        scanning = true;
    }

    /** Decodes one camera frame; ignored while scanning is paused. */
    public void onPreviewFrame(Bitmap frame) {
        if (!scanning || frame == null) {
            return;
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            handleDecode(result, frame);
        } catch (NotFoundException e) {
            // no code in this frame: keep scanning
        }
    }

    /** Reports a decoded result; an empty one counts as a failed scan. */
    public void handleDecode(Result result, Bitmap barcode) {
        scanning = false;
        if (analyzeCallback == null) {
            return;
        }
        if (result == null || result.getText() == null || result.getText().isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(barcode, result.getText());
        }
    }
}
