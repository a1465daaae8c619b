/*
 * Describes one purchasable membership option, with its counts, prices and limits held as ints.
 * The fields are only read, and isAction turns the status code into a flag.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.svip;

public class SuperVipBenefits {


    private int id;
    /** 一个单元表示一个月，num等于1表示购买1个月，2表示购买2个月 */
    private int num;
    /** 单价 */
    private int unit_price;

    /** 共享设备数量*/
    private int device_num;
    /** 原价价格 */
    private int original_price;
    /** 实际支付价格 */
    private int actual_total_price;
    /** 状态  1启用0禁用 2活动特惠*/
    private int status;
    /** 文件容量 1M为单位*/
    private int size;

    public int getId() {
        return id;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public int getNum() {
        return num;
    }

    public int getDevice_num() {
        return device_num;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public int getActual_total_price() {
        return actual_total_price;
    }

    public int getStatus() {
        return status;
    }

    public int getSize() {
        return size;
    }

    /**
     * True only for status 1, so status 0 and status 2 both return false.
     */
    public boolean isAction() {
        return status == 1;
    }
}
