/*
 * Groups the values for one save request: identity fields (user_id, token, uuid, device_code,
 * date) plus three nested objects of int values, each a plain holder with getters and setters.
 * Unlike the request bodies in this package it does not extend BaseBody, so it has no
 * buildHttpBody or JSON toString of its own, and whatever sends it must do the conversion. Nested
 * objects start as null and int fields as 0, so a caller must create and attach each nested object
 * before filling it. A setter stores the object reference, so later changes to that object show
 * through this one.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

public class RequestSaveAnalyzeData {

    /**
     * Identity of the sender; token and uuid are free strings with no format checked here.
     */
    private int user_id;
    private String token;
    private String uuid;

    /**
     * Null until setData_count is called; the getter returns null in that case, so callers must
     * check before reading a field.
     */
    private DataCountEntity data_count;

    /**
     * Also null until set; its class has a field for every name in DataCountEntity plus many more.
     */
    private StartPageEntity start_page;

    /**
     * Null until set; holds export and import values rather than the single values of the other
     * two groups.
     */
    private DataProcessing data_processing;
    /**
     * Stored as a plain string; no date format or time zone is parsed or checked.
     */
    private String date;
    /**
     * Another free string, stored alongside uuid; nothing relates the two.
     */
    private String device_code;

    /**
     * Returns the very object passed to setData_processing, not a copy, so edits through the
     * result change this request.
     */
    public DataProcessing getData_processing() {
        return data_processing;
    }

    public void setData_processing(DataProcessing data_processing) {
        this.data_processing = data_processing;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    /**
     * user_id is an int, so an unset value reads back as 0 rather than as missing.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Plain getter; returns null until setUuid is called.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public DataCountEntity getData_count() {
        return data_count;
    }

    /**
     * Replaces any earlier group; passing null detaches it, and the old object is no longer
     * reachable through this request.
     */
    public void setData_count(DataCountEntity data_count) {
        this.data_count = data_count;
    }

    public StartPageEntity getStart_page() {
        return start_page;
    }

    /**
     * Same reference semantics as setData_count: the caller may keep filling the object after
     * attaching it.
     */
    public void setStart_page(StartPageEntity start_page) {
        this.start_page = start_page;
    }

    /**
     * Ten int values, one per category name. Setters accept any int, negative included, and
     * nothing here sums or increments them, so overflow can only come from the caller's
     * arithmetic.
     */
    public static class DataCountEntity {
        private int site;
        private int electric;
        private int gas;
        private int line;
        private int railway;
        private int area;
        private int measure_line;
        private int communication;
        private int municipal;
        private int highway;

        /**
         * Accessors are in a different order from the fields; the pairing is by name, e.g. getLine
         * returns line.
         */
        public int getSite() {
            return site;
        }

        public void setSite(int site) {
            this.site = site;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        /**
         * electric keeps the same name in StartPageEntity, yet the two fields are separate;
         * setting one never changes the other.
         */
        public int getElectric() {
            return electric;
        }

        public void setElectric(int electric) {
            this.electric = electric;
        }

        public int getRailway() {
            return railway;
        }

        public void setRailway(int railway) {
            this.railway = railway;
        }

        public int getMeasure_line() {
            return measure_line;
        }

        public void setMeasure_line(int measure_line) {
            this.measure_line = measure_line;
        }

        public int getCommunication() {
            return communication;
        }

        public void setCommunication(int communication) {
            this.communication = communication;
        }

        public int getMunicipal() {
            return municipal;
        }

        public void setMunicipal(int municipal) {
            this.municipal = municipal;
        }

        public int getHighway() {
            return highway;
        }

        public void setHighway(int highway) {
            this.highway = highway;
        }

        /**
         * gas is declared third but its accessors come last; the order of accessors has no effect
         * on the stored values.
         */
        public int getGas() {
            return gas;
        }

        public void setGas(int gas) {
            this.gas = gas;
        }
    }

    /**
     * Twenty-eight int values: the ten names of DataCountEntity plus eighteen further ones. All
     * start at 0 and each setter overwrites rather than adds, so a caller that accumulates must
     * read, add and set.
     */
    public static class StartPageEntity {
        private int area;
        private int electric;
        private int gas;
        private int line;
        private int railway;
        private int measure_line;
        private int communication;
        private int municipal;
        private int highway;
        private int cooperate;
        private int site;
        private int compass;
        private int bank;
        private int gps_camera;
        private int forestry;
        private int speed;
        private int invite;
        private int site_map;
        private int offline_map;
        private int complex_map;
        private int radiation;
        private int vip;
        private int svip;
        private int deliver;
        private int team_vip;
        private int app_start;

        /**
         * Every getter and setter here touches only its own same-named field; there are no derived
         * or combined values.
         */
        public int getGas() {
            return gas;
        }

        public void setGas(int gas) {
            this.gas = gas;
        }

        public int getCooperate() {
            return cooperate;
        }

        public void setCooperate(int cooperate) {
            this.cooperate = cooperate;
        }

        public int getSite() {
            return site;
        }

        public void setSite(int site) {
            this.site = site;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public int getMeasure_line() {
            return measure_line;
        }

        public void setMeasure_line(int measure_line) {
            this.measure_line = measure_line;
        }

        public int getElectric() {
            return electric;
        }

        public void setElectric(int electric) {
            this.electric = electric;
        }

        public int getRailway() {
            return railway;
        }

        public void setRailway(int railway) {
            this.railway = railway;
        }

        public int getCompass() {
            return compass;
        }

        public void setCompass(int compass) {
            this.compass = compass;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getBank() {
            return bank;
        }

        public void setBank(int bank) {
            this.bank = bank;
        }

        public int getForestry() {
            return forestry;
        }

        public void setForestry(int forestry) {
            this.forestry = forestry;
        }

        public int getOffline_map() {
            return offline_map;
        }

        public void setOffline_map(int offline_map) {
            this.offline_map = offline_map;
        }

        public int getRadiation() {
            return radiation;
        }

        public void setRadiation(int radiation) {
            this.radiation = radiation;
        }

        public int getGps_camera() {
            return gps_camera;
        }

        public void setGps_camera(int gps_camera) {
            this.gps_camera = gps_camera;
        }

        /**
         * vip, svip and team_vip are three independent ints; setting one leaves the others
         * unchanged.
         */
        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getSvip() {
            return svip;
        }

        public void setSvip(int svip) {
            this.svip = svip;
        }

        public int getTeam_vip() {
            return team_vip;
        }

        public void setTeam_vip(int team_vip) {
            this.team_vip = team_vip;
        }

        public int getInvite() {
            return invite;
        }

        public void setInvite(int invite) {
            this.invite = invite;
        }

        public int getSite_map() {
            return site_map;
        }

        public void setSite_map(int site_map) {
            this.site_map = site_map;
        }

        public int getComplex_map() {
            return complex_map;
        }

        public void setComplex_map(int complex_map) {
            this.complex_map = complex_map;
        }

        /**
         * app_start is handled like the others: an int with no bound, defaulting to 0.
         */
        public int getApp_start() {
            return app_start;
        }

        public void setApp_start(int app_start) {
            this.app_start = app_start;
        }

        public int getCommunication() {
            return communication;
        }

        public void setCommunication(int communication) {
            this.communication = communication;
        }

        public int getDeliver() {
            return deliver;
        }

        public void setDeliver(int deliver) {
            this.deliver = deliver;
        }

        public int getMunicipal() {
            return municipal;
        }

        public void setMunicipal(int municipal) {
            this.municipal = municipal;
        }

        public int getHighway() {
            return highway;
        }

        public void setHighway(int highway) {
            this.highway = highway;
        }

        /**
         * Declared after the other accessors, yet these are ordinary members like the rest and
         * also start at 0.
         */
        private int power_explain;
        private int power_share;

        public int getPower_explain() {
            return power_explain;
        }

        public void setPower_explain(int power_explain) {
            this.power_explain = power_explain;
        }

        public int getPower_share() {
            return power_share;
        }

        public void setPower_share(int power_share) {
            this.power_share = power_share;
        }
    }

    /**
     * Twelve int values in six export and import pairs (gas, local, electric, railway,
     * communication, highway). The pairs are independent, with no check that an export matches an
     * import.
     */
    public static class DataProcessing {
        private int gas_export;
        private int gas_import;
        private int local_export;
        private int local_import;
        private int electric_export;
        private int electric_import;
        private int railway_export;
        private int railway_import;
        private int communication_export;
        private int communication_import;
        private int highway_export;
        private int highway_import;

        /**
         * Each setter replaces the stored value; calling setGas_export(3) then setGas_export(2)
         * leaves 2, not 5.
         */
        public int getGas_export() {
            return gas_export;
        }

        public void setGas_export(int gas_export) {
            this.gas_export = gas_export;
        }

        public int getGas_import() {
            return gas_import;
        }

        public void setGas_import(int gas_import) {
            this.gas_import = gas_import;
        }

        /**
         * local appears only in this group; DataCountEntity and StartPageEntity have no field of
         * that name.
         */
        public int getLocal_export() {
            return local_export;
        }

        public void setLocal_export(int local_export) {
            this.local_export = local_export;
        }

        public int getElectric_export() {
            return electric_export;
        }

        public void setElectric_export(int electric_export) {
            this.electric_export = electric_export;
        }

        public int getRailway_export() {
            return railway_export;
        }

        public void setRailway_export(int railway_export) {
            this.railway_export = railway_export;
        }

        public int getCommunication_export() {
            return communication_export;
        }

        public void setCommunication_export(int communication_export) {
            this.communication_export = communication_export;
        }

        public int getHighway_export() {
            return highway_export;
        }

        public void setHighway_export(int highway_export) {
            this.highway_export = highway_export;
        }

        /**
         * Import accessors follow the export ones, but each reads or writes only its own field.
         */
        public int getLocal_import() {
            return local_import;
        }

        public void setLocal_import(int local_import) {
            this.local_import = local_import;
        }

        public int getElectric_import() {
            return electric_import;
        }

        public void setElectric_import(int electric_import) {
            this.electric_import = electric_import;
        }

        public int getRailway_import() {
            return railway_import;
        }

        public void setRailway_import(int railway_import) {
            this.railway_import = railway_import;
        }

        public int getHighway_import() {
            return highway_import;
        }

        public void setHighway_import(int highway_import) {
            this.highway_import = highway_import;
        }

        /**
         * Last pair member; like the rest, a plain int with no range check.
         */
        public int getCommunication_import() {
            return communication_import;
        }

        public void setCommunication_import(int communication_import) {
            this.communication_import = communication_import;
        }
    }
}
