/*
 * Sends one HTTP request through AsyncHttpClient and routes its reply back. The constructor fixes
 * the request number, the caller and whether a progress dialog is shown. callGetApi or callPostApi
 * builds the address with getUrl and passes a handler from getHandler, which shows the dialog at
 * once. On success the dialog is dismissed and setResponce hands the body to the caller according
 * to its type; on failure the dialog is dismissed and the error is only logged.
 */
package com.zentetec.collection.earn.cash.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.cash.world.app.earn.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zentetec.collection.earn.cash.Activities.LoginActivity;
import com.zentetec.collection.earn.cash.Activities.MainActivity;
import com.zentetec.collection.earn.cash.Fragments.WalletFragment;

import cz.msebera.android.httpclient.Header;

/**
 * Calls the API server and hands the response body to the caller's setResponce with the request
 * number. The addresses in Constant stay encoded: the encoded address is the path on the server
 * that R.string.api_server names.
 */
public class WebApiHelper {

    private static final String TAG = "WebApiHelper";

    private final int requestNumber;
    /**
     * Typed as Object: setResponce checks the runtime type, so a caller that is none of the three
     * listed types never gets the reply.
     */
    private final Object caller;
    private final boolean showProgress;
    /**
     * Null unless showProgress is set; each getHandler call replaces it, so a helper dismisses
     * only its latest dialog.
     */
    private ProgressDialog progressDialog;

    public WebApiHelper(int requestNumber, Object caller, boolean showProgress) {
        this.requestNumber = requestNumber;
        this.caller = caller;
        this.showProgress = showProgress;
    }

    public void callGetApi(Context context, byte[] url) {
        AsyncHttpClient client = new AsyncHttpClient();
        // getUrl encodes the path already; encoding it again would trim its trailing newline.
        client.setURLEncodingEnabled(false);
        client.get(context, getUrl(context, url), getHandler(context));
    }

    public void callPostApi(Context context, byte[] url, RequestParams params) {
        new AsyncHttpClient().post(context, getUrl(context, url), params, getHandler(context));
    }

    private static String getUrl(Context context, byte[] url) {
        // The server base from R.string.api_server, then the path with reserved characters
        // percent-escaped by Uri.encode; new String decodes the bytes with the platform's default
        // charset.
        return context.getString(R.string.api_server) + Uri.encode(new String(url));
    }

    /**
     * Evaluated as an argument while the request is being built, so the dialog is up before the
     * request is sent. The context must be able to host a dialog, such as an Activity.
     */
    private TextHttpResponseHandler getHandler(Context context) {
        if (showProgress) {
            progressDialog = ProgressDialog.show(context, null, "Please wait...");
        }
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Dismissed before the callback, so a caller that finishes its activity in
                // setResponce leaves no dialog open.
                dismissProgress();
                setResponce(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgress();
                // The caller is not told of a failure, so its screen keeps whatever it already
                // shows.
                Log.e(TAG, "Request " + requestNumber + " failed: " + statusCode, throwable);
            }
        };
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void setResponce(String response) {
        if (caller instanceof MainActivity) {
            ((MainActivity) caller).setResponce(requestNumber, response);
        } else if (caller instanceof LoginActivity) {
            ((LoginActivity) caller).setResponce(requestNumber, response);
        } else if (caller instanceof WalletFragment) {
            ((WalletFragment) caller).setResponce(requestNumber, response);
        }
    }
}
