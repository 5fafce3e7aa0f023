/*
 * Response body for the FAQ page: a list of categories and a list of questions. Each question
 * points to its category through a shared categoryid. Both nested beans implement Parcelable so
 * they can be put in an Intent or Bundle. Each one writes its string fields to the parcel and
 * reads them back in the same fixed order. Either list is null if its key is missing from the
 * body.
 */
package com.dorrelix.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * 常见问题：问题分类和问题列表
 */
public class HoTQuestionResponse extends BaseResponse {
    @Expose
    private List<CategorysBean> categorys;
    @Expose
    private List<TitlesBean> titles;

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public List<TitlesBean> getTitles() {
        return titles;
    }

    public void setTitles(List<TitlesBean> titles) {
        this.titles = titles;
    }

    /**
     * 问题分类
     */
    public static class CategorysBean implements Parcelable {
        /**
         * Matched against TitlesBean.categoryid to group questions under this category.
         */
        @Expose
        private String categoryid;
        @Expose
        private String category;

        /**
         * No-argument constructor for Gson and for callers. The Parcel constructor is used only by
         * CREATOR.
         */
        public CategorysBean() {
        }

        /**
         * Reads categoryid, then category, exactly as writeToParcel writes them. Changing one
         * order without the other swaps the two values without any error.
         */
        protected CategorysBean(Parcel in) {
            categoryid = in.readString();
            category = in.readString();
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * Returns 0 because no file descriptors are written to the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null string is written as a null marker and read back as null, so a missing field
            // survives the round trip.
            dest.writeString(categoryid);
            dest.writeString(category);
        }

        /**
         * Android looks up a public static final field named CREATOR to rebuild the bean from a
         * parcel. Renaming it or making it non-static breaks unparcelling.
         */
        public static final Creator<CategorysBean> CREATOR = new Creator<CategorysBean>() {
            @Override
            public CategorysBean createFromParcel(Parcel in) {
                return new CategorysBean(in);
            }

            @Override
            public CategorysBean[] newArray(int size) {
                // Gives an array of the requested size with every slot null, to be filled by the
                // caller.
                return new CategorysBean[size];
            }
        };
    }

    /**
     * 问题：标题和内容（内容为html）
     */
    public static class TitlesBean implements Parcelable {
        @Expose
        private String id;
        /**
         * Links this question to the CategorysBean that has the same categoryid.
         */
        @Expose
        private String categoryid;
        @Expose
        private String title;
        /**
         * Holds HTML, which goes into the parcel in full, so each question adds its whole content
         * to the Bundle.
         */
        @Expose
        private String content;

        public TitlesBean() {
        }

        /**
         * Must read id, categoryid, title and content in the same order writeToParcel writes them.
         */
        protected TitlesBean(Parcel in) {
            id = in.readString();
            categoryid = in.readString();
            title = in.readString();
            content = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(categoryid);
            dest.writeString(title);
            dest.writeString(content);
        }

        /**
         * Same rule as CategorysBean.CREATOR: the name and the public static final modifiers are
         * required.
         */
        public static final Creator<TitlesBean> CREATOR = new Creator<TitlesBean>() {
            @Override
            public TitlesBean createFromParcel(Parcel in) {
                return new TitlesBean(in);
            }

            @Override
            public TitlesBean[] newArray(int size) {
                return new TitlesBean[size];
            }
        };
    }
}
