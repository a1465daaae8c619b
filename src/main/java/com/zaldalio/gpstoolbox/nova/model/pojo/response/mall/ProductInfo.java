/*
 * Exposes one product record through getters only; no field can be set from this class.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.mall;

/**
 * One product of the mall list.
 */
public class ProductInfo {
    private int id;
    private String title;
    private String image;
    /**
     * Kept as the string it arrives as; no number parsing or rounding happens here.
     */
    private String price;
    private String summary;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getSummary() {
        return summary;
    }
}
