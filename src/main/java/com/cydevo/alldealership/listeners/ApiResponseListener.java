/*
 * Callback that receives a request id, a Retrofit response, the RequestType and a JsonObject error
 * value.
 */
package com.cydevo.alldealership.listeners;

import com.google.gson.JsonObject;

import com.cydevo.alldealership.util.AppUtils.RequestType;

import retrofit2.Response;

public interface ApiResponseListener {

    void onResponse(int requestID, Response response, RequestType type, JsonObject error);
}
