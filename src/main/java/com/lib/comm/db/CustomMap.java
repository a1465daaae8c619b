package com.lib.comm.db;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A map layer the user defines: tiles are fetched from agreement://host[:port]url, where url
 * holds the {x}, {y} and {z} placeholders.
 */
@Entity(tableName = CustomMap.TABLE_NAME)
public class CustomMap {

    public static final String TABLE_NAME = "custom_map";

    @PrimaryKey(autoGenerate = true)
    public long id;

    private String name;

    /**
     * The protocol, "http" or "https".
     */
    private String agreement;

    /**
     * Highest zoom level. 0 until one is picked; the column default is 18.
     */
    @ColumnInfo(defaultValue = "18")
    private int level;

    /**
     * Position in R.array.custom_map_type.
     */
    @ColumnInfo(defaultValue = "0")
    private int type;

    private String host;

    private String port;

    private String url;

    /**
     * Position in R.array.custom_map_cood: 0 is WGS84, 1 needs the transform.
     */
    @ColumnInfo(defaultValue = "0")
    private int coordinate;

    /**
     * The tile URL template, e.g. https://tiles.example:8080/{z}/{x}/{y}.png. An empty port is
     * left out, and a url without a leading slash gets one.
     */
    public String getUrlAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(agreement).append("://").append(host);
        if (!TextUtils.isEmpty(port)) {
            sb.append(':').append(port);
        }
        if (url != null && !url.startsWith("/")) {
            sb.append('/');
        }
        sb.append(url);
        return sb.toString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }
}
