/*
 * Declares a chainable contract for preparing index beans that carry pinyin: each step takes the
 * bean list and returns the helper, so converting, tag filling and sorting can be called in one
 * expression.
 */
package com.zaldalio.gpstoolbox.view.IndexBar.helper;

import com.zaldalio.gpstoolbox.view.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {

    //转换成为带有拼音的实体类
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);

    //用传过来的拼音实体类填充索引
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas);

    //根据标签排序
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas, List<String> indexDataList);

    //按pingying排序
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);
}
