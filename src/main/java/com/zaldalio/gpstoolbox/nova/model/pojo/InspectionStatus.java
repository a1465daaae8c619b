package com.zaldalio.gpstoolbox.nova.model.pojo;

public interface InspectionStatus {
    int NORMAL = -2;// 普通
    int ALL = -1;// 全部
    int PROGRESS = 0;// 检测中
    int COMPLETED= 1;// 检测完成
}
