/*
 * Converts a Retrofit response body into T. The JSON is first read into a BaiduResponse to check
 * its status. On success or a special code it is parsed again with the adapter into T. Otherwise
 * the BaiduResponse envelope itself is returned, cast to T.
 */
package com.lib.commui.nova.network.baidu;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 百度的数据要单独转
 */
public class BaiduGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;


    public BaiduGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    //成功或特殊code时按目标类型解析，否则直接返回百度响应对象
    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so it is kept as a string and both parses use it.
        String response = value.string();
        BaiduResponse httpResponse = gson.fromJson(response, BaiduResponse.class);
        if (httpResponse.isSuccess()) {
            T data = adapter.fromJson(response);
            return data;
        } else {
            if (httpResponse.isSpecialCode()) {
                T data = adapter.fromJson(response);
                return data;
            } else {
                return (T) httpResponse;
            }
        }
    }
}
