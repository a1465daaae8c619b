package com.zaldalio.gpstoolbox.nova.model.pojo.response.svip;

public class SuperVipInfo {

    /**
 "is_seniorvip": 0,//是否是会员0不是，1是
 "days": 0,//剩余到期天数
 "price": 12,//续费获取有点相关的
 "svip": {
 "id": 3,
 "code": "0",//free免费试用，svip付费svip
 "name": "基础会员",
 "title": ""新客",
 "number": 1,
 "unit": "个月",
 "duration": 0,//期限天数
 "original_price": 72,//原价
 "actual_total_price": 3,//现价
 "status": 0,
 "file_size": 1,//容量大小
 "point_count": 20,//共享设备最大数
 "expire_at": "2020-07-17 15:52:23"
 }

     {
     "id": 4,
     "code": "svip",
     "name": "超级会员",
     "title": "月度超级会员",
     "number": 1,
     "unit": "个月",
     "duration": 30,//期限天数
     "original_price": 200,//原价
     "actual_total_price": 30,//现价
     "status": 1,
     "file_size": 10,//容量大小
     "point_count": 20,//共享设备最大数
     "expire_at": "2020-07-15 10:09:29"
     }

     {
     "is_seniorvip": 1,
     "days": 10,//剩余天数
     "price": 3,
     "svip": {
     "id": 4,
     "code": "free",
     "name": "基础会员",
     "title": "月度VIP",
     "number": 1,
     "unit": "个月",
     "duration": 30,
     "original_price": 12,
     "actual_total_price": 12,
     "status": 0,
     "file_size": 1,
     "point_count": 3,
     "expire_at": "2020-07-18 14:47:27"
     }
     */

    private int num;
    /**
     * size is a float and file_size a double. Neither appears at top level in the samples, where
     * file_size sits inside svip. Absent keys leave 0 or null.
     */
    private float size;
    private String expire_at;
    /**
     * point_count and expire_at are read from this level, not from the nested svip object.
     */
    private int point_count;
    private double file_size;

    public int getNum() {
        return num;
    }


    public float getSize() {
        return size;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public int getPoint_count() {
        return point_count;
    }

    public double getFile_size() {
        return file_size;
    }

}
