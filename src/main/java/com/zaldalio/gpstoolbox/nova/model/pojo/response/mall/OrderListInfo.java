package com.zaldalio.gpstoolbox.nova.model.pojo.response.mall;

/**
 * <p>
 * @comment: 订单详情
 *
 */

public class OrderListInfo {

    /**
 "page_index": 1,
 "page_total": 1,
 "page_size": 10,
 "orders": [
 {
 "id": 5,
 "user_id": 12,
 "no": "20200714633058",
 "title": "",//商品名称
 "amount": 10,//订单金额
 "state": 0,//订单状态
 "memo": "",
 "voucher": "",
 "agency": "",
 "product_id": 1,//商品id
 "channel": 1,//支付渠道
 "pay_at": "2020-07-14 10:30:58",//支付时间
 "created_at": "2020-07-14 10:30:58",//创建时间
 "updated_at": "2020-07-14 10:30:58",
 "product": {
 "id": 1,
 "title": "svip年费",
 "picture": "",
 "price": 10,//商品金额
 "summary": "3月SVIP",//商品描述
 "images": [],
 "duration": 3,
 "unit": "月",
 "limit": 100,
 "content": "<p>会员期限：12个月会员<br></p>"

 }

 }
 ]

 */
}
