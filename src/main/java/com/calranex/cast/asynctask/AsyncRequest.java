package com.calranex.cast.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.calranex.cast.models.ResponseModel;
import com.calranex.cast.utils.Constants;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * A class name "AsyncRequest" sends one http request off the UI thread and hands the parsed
 * answer to the listener on the UI thread. The listener gets null when the request or the
 * parsing fails.
 */
public class AsyncRequest extends AsyncTask<Void, Void, ResponseModel> {

    private static final String TAG = "AsyncRequest";

    private String url;
    private JSONObject params;
    private String method;
    private OnTaskCompleted listener;
    private HashMap<String, String> headers;

    /**
     * method is a Constants.REQUESTS name. GET sends the url as it is; POST and PUT send params
     * as a JSON body. context is not used by the request itself. headers may be null.
     */
    public AsyncRequest(String url, JSONObject params, String method, OnTaskCompleted listener, Context context, HashMap<String, String> headers) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.listener = listener;
        this.headers = headers;
    }

    @Override
    protected ResponseModel doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (!method.equals(Constants.REQUESTS.GET.name())) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(params.toString().getBytes("UTF-8"));
                outputStream.close();
            }

            // A status code of 400 or above makes getInputStream throw, so the listener gets null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            JSONObject jsonObject = new JSONObject(builder.toString());
            ResponseModel responseModel = new ResponseModel();
            responseModel.setStatus_code(jsonObject.getString("status_code"));
            responseModel.setMessage(jsonObject.optString("message"));
            responseModel.setData(jsonObject.optJSONArray("data"));
            return responseModel;
        } catch (Exception e) {
            Log.e(TAG, "Exception --- > " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(ResponseModel responseModel) {
        super.onPostExecute(responseModel);
        listener.onTaskCompleted(responseModel);
    }

    public interface OnTaskCompleted {
        void onTaskCompleted(ResponseModel response);
    }
}
