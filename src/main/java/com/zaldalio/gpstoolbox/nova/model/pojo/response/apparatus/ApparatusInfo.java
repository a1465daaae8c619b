/*
 * Holds a list of banner entries and an h5url string, both read through getters only. Each
 * BannerEntity keeps its is_route code private and exposes it through two checks, isRoute for 1
 * and isGoWeixinMini for 2. For 0 or any other value, both checks are false.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.apparatus;

import java.util.List;

public class ApparatusInfo {

    private List<BannerEntity> banner;
    private String h5url;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public String getH5url() {
        return h5url;
    }

    public static class BannerEntity {

        private String name;
        private String url;
        /**
         * This code is read only through the two checks below, never returned raw. is_route_url is
         * a separate string.
         */
        private int is_route;
        private String is_route_url;

        public BannerEntity(String name, String url, int is_route, String is_route_url) {
            this.name = name;
            this.url = url;
            this.is_route = is_route;
            this.is_route_url = is_route_url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public boolean isRoute() {
            return is_route == 1;
        }

        public boolean isGoWeixinMini() {
            return is_route == 2;
        }

        public String getIs_route_url() {
            return is_route_url;
        }
    }
}
