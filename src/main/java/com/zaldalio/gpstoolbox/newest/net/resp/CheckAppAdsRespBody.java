/*
 * Holds the ad configuration: a global enable flag and rest time, a start-up ad, per-VIP and
 * per-channel override rows, and ad platform lists. The nested beans mostly just carry values.
 * VipsBean maps a plan name to a numeric level, and CustomAdBean turns integer codes into boolean
 * checks. No method here decides which override wins.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

import android.text.TextUtils;

import java.util.List;

public class CheckAppAdsRespBody {

    private int enable_ads;
    /**
     * Kept as a float here, while VipsBean keeps its own rest_time as an int.
     */
    private float rest_time;
    /**
     * A separate string next to start_up, which holds the full start-up ad settings.
     */
    private String start_up_img;
    private CustomAdBean start_up;
    private List<VipsBean> vips;
    private List<WhitelistBean> whitelist;
    private AdPlatformsBean ad_platforms;

    public int getEnable_ads() {
        return enable_ads;
    }

    public void setEnable_ads(int enable_ads) {
        this.enable_ads = enable_ads;
    }

    public float getRest_time() {
        return rest_time;
    }

    public void setRest_time(float rest_time) {
        this.rest_time = rest_time;
    }

    public String getStart_up_img() {
        return start_up_img;
    }

    public List<VipsBean> getVips() {
        return vips;
    }

    public void setVips(List<VipsBean> vips) {
        this.vips = vips;
    }

    public List<WhitelistBean> getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(List<WhitelistBean> whitelist) {
        this.whitelist = whitelist;
    }

    public AdPlatformsBean getAd_platforms() {
        return ad_platforms;
    }

    public void setAd_platforms(AdPlatformsBean ad_platforms) {
        this.ad_platforms = ad_platforms;
    }

    public static class VipsBean {

        private int id;
        private String vip_name;
        private int enable_ads;
        private int rest_time;
        /**
         * Maps the exact names "VIP1" to "VIP5" onto 1 to 5. Null, empty and any other name,
         * including lower case such as "vip3", give 0. Listing default first changes nothing,
         * because a switch reaches default only when no case matches.
         */
        public int getVipLevel(){
            if (TextUtils.isEmpty(vip_name))return 0;
            switch (vip_name){
                default:
                    return 0;
                case "VIP1":
                    return 1;
                case "VIP2":
                    return 2;
                case "VIP3":
                    return 3;
                case "VIP4":
                    return 4;
                case "VIP5":
                    return 5;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public int getEnable_ads() {
            return enable_ads;
        }

        public void setEnable_ads(int enable_ads) {
            this.enable_ads = enable_ads;
        }

        public int getRest_time() {
            return rest_time;
        }

        public void setRest_time(int rest_time) {
            this.rest_time = rest_time;
        }
    }

    /**
     * One override row keyed by channel and verCode, carrying its own enable_ads and innerPay
     * ints.
     */
    public static class WhitelistBean {

        private String channel;
        private int verCode;
        private int enable_ads;
        private int innerPay;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getVerCode() {
            return verCode;
        }

        public void setVerCode(int verCode) {
            this.verCode = verCode;
        }

        public int getEnable_ads() {
            return enable_ads;
        }

        public void setEnable_ads(int enable_ads) {
            this.enable_ads = enable_ads;
        }

        public int getInnerPay() {
            return innerPay;
        }

        public void setInnerPay(int innerPay) {
            this.innerPay = innerPay;
        }
    }

    /**
     * Two lists of the same BaseBean shape, base and override. This class only stores them and
     * does not merge them.
     */
    public static class AdPlatformsBean {
        private List<BaseBean> base;
        private List<BaseBean> override;

        public List<BaseBean> getBase() {
            return base;
        }

        public void setBase(List<BaseBean> base) {
            this.base = base;
        }

        public List<BaseBean> getOverride() {
            return override;
        }

        public void setOverride(List<BaseBean> override) {
            this.override = override;
        }

        /**
         * One ad platform entry made of a key, an integer weight and a channel.
         */
        public static class BaseBean {

            private String key;
            private int weight;
            private String channel;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }
        }
    }
    /**
     * Start-up ad settings. Each is_ field counts as true only when it equals 1, so 0, 2 or any
     * other value reads as false.
     */
    public static class CustomAdBean {
        private int resource_type;
        private List<String> resource_url;
        private int is_url;
        private String url;
        private int delivery_type;//1每次都显示，3一周一次，4一月一次
        private int push_type;
        private int residence_time;
        private int is_jump_button;
        private int is_mute;
        private String name;

        public String getName() {
            return name;
        }

        public int getResource_type() {
            return resource_type;
        }

        public List<String> getResource_url() {
            return resource_url;
        }

        public boolean isUrl() {
            return is_url==1;
        }

        public String getUrl() {
            return url;
        }

        public int getDelivery_type() {
            return delivery_type;
        }

        public int getResidence_time() {
            return residence_time;
        }

        public boolean isJumpBtn() {
            return is_jump_button == 1;
        }

        public boolean isMute(){
            return is_mute==1;
        }

        /**
         * A delivery_type outside 1, 3 and 4, such as 2, makes all three isShowTo checks false.
         */
        public boolean isShowToEveryTime(){
            return delivery_type==1;
        }
        public boolean isShowToWeek(){
            return delivery_type==3;
        }

        public boolean isShowToMonth() {
            return delivery_type==4;
        }

        /**
         * This check uses a threshold rather than equality: any push_type of 2 or more counts, so
         * 2 and 5 both return true.
         */
        public boolean isPushLogin() {
            return push_type>=2;
        }
    }

    public CustomAdBean getStart_up() {
        return start_up;
    }
}
