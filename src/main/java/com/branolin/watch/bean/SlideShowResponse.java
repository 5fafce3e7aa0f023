/*
 * Gson response bean for the home page banners: a list of SlideshowBean, each carrying an id,
 * title, image and url, read and written through plain getters and setters.
 */
package com.branolin.watch.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Banner ads of the home page. The list stays null when the server omits it.
 */
public class SlideShowResponse extends BaseResponse {
    @Expose
    private List<SlideshowBean> slideshow;

    public List<SlideshowBean> getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(List<SlideshowBean> slideshow) {
        this.slideshow = slideshow;
    }

    /**
     * One banner: its id (sent back when clicked), picture, title and link.
     */
    public static class SlideshowBean {
        /**
         * An absent id reads as 0, and the string fields below stay null.
         */
        @Expose
        private int id;
        @Expose
        private String title;
        @Expose
        private String image;
        @Expose
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Prints all four fields with the strings in single quotes, for example
         * SlideshowBean{id=3, title='News', image='a.png', url='b'}. A null title prints as
         * title='null'.
         */
        @Override
        public String toString() {
            return "SlideshowBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
