/*
 * Maps a weather forecast reply into nested objects. The top level holds the status, count, info
 * text and info code. Forecasts holds one ForecastsEntity per place, with its city, codes and
 * report time, and each of those holds a list of CastsEntity day entries. Unlike the request
 * bodies here, it does not extend BaseBody, and every class is a plain holder whose getters return
 * the stored values, including the lists themselves.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

import java.util.List;

/**
 * The forecast reply of the AMap weather service; status 1 on success.
 */
public class GaodeWeatherRespBody {
    /**
     * status is an int while count is a String, so the same reply mixes typed and text numbers;
     * reading count as a number needs a parse, e.g. Integer.parseInt("3") gives 3.
     */
    private int status;
    private String count;
    private String info;
    private String infocode;
    /**
     * The list stays null until set, so code that loops over forecasts must check for null first.
     * The getter returns the stored list itself, so changes made through it change this object.
     */
    private List<ForecastsEntity> forecasts;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public List<ForecastsEntity> getForecasts() {
        return forecasts;
    }

    public void setForecasts(List<ForecastsEntity> forecasts) {
        this.forecasts = forecasts;
    }

    /**
     * One place in the reply; being static, it can be created without an outer instance.
     */
    public static class ForecastsEntity {
        private String city;
        private String adcode;
        private String province;
        private String reporttime;
        /**
         * The daily entries for this place; like forecasts, this list is null until set and is
         * returned as stored.
         */
        private List<CastsEntity> casts;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getReporttime() {
            return reporttime;
        }

        public void setReporttime(String reporttime) {
            this.reporttime = reporttime;
        }

        public List<CastsEntity> getCasts() {
            return casts;
        }

        public void setCasts(List<CastsEntity> casts) {
            this.casts = casts;
        }
    }

    /**
     * One day of a forecast, split into day and night halves for weather, temperature, wind and
     * wind power; all ten fields are Strings.
     */
    public static class CastsEntity {
        private String date;
        private String week;
        private String dayweather;
        private String nightweather;
        /**
         * Temperatures are kept as text, so arithmetic needs a parse. If daytemp holds "28" and
         * nighttemp holds "19", Integer.parseInt("28") - Integer.parseInt("19") gives a spread of
         * 9. A blank or null value makes that parse throw NumberFormatException.
         */
        private String daytemp;
        private String nighttemp;
        private String daywind;
        private String nightwind;
        private String daypower;
        private String nightpower;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getDayweather() {
            return dayweather;
        }

        public void setDayweather(String dayweather) {
            this.dayweather = dayweather;
        }

        public String getNightweather() {
            return nightweather;
        }

        public void setNightweather(String nightweather) {
            this.nightweather = nightweather;
        }

        public String getDaytemp() {
            return daytemp;
        }

        public void setDaytemp(String daytemp) {
            this.daytemp = daytemp;
        }

        public String getNighttemp() {
            return nighttemp;
        }

        public void setNighttemp(String nighttemp) {
            this.nighttemp = nighttemp;
        }

        public String getDaywind() {
            return daywind;
        }

        public void setDaywind(String daywind) {
            this.daywind = daywind;
        }

        public String getNightwind() {
            return nightwind;
        }

        public void setNightwind(String nightwind) {
            this.nightwind = nightwind;
        }

        public String getDaypower() {
            return daypower;
        }

        public void setDaypower(String daypower) {
            this.daypower = daypower;
        }

        public String getNightpower() {
            return nightpower;
        }

        public void setNightpower(String nightpower) {
            this.nightpower = nightpower;
        }
    }
}
