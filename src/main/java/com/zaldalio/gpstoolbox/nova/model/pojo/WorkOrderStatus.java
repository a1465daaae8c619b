package com.zaldalio.gpstoolbox.nova.model.pojo;

public interface WorkOrderStatus {
    int NORMAL = -1;// 普通
    int ALL = 0;// 全部
    int PROGRESS = 1;// 进行中
    int COMPLETED= 2;// 已完成
}
