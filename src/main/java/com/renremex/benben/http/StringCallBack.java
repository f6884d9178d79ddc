package com.renremex.benben.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;

/**
 * Reads the answer {"code":..., "msg":..., "data":...}: code 1 goes to onSuccess with data as
 * text, another code or an HTTP error to onError; no answer goes to onFailure.
 */
public abstract class StringCallBack {

    public abstract void onSuccess(String code, String message, String data);

    public abstract void onError(int errorCode, String message);

    public abstract void onFailure(Call call, IOException e);

    void onResponse(int httpCode, String httpMessage, String body) {
        if (httpCode < 200 || httpCode >= 300) {
            onError(httpCode, httpMessage);
            return;
        }
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        int code = envelope.get("code").getAsInt();
        String message = envelope.has("msg") ? envelope.get("msg").getAsString() : "";
        JsonElement data = envelope.get("data");
        if (code != 1) {
            onError(code, message);
        } else {
            onSuccess("1", message, data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
    }
}
