/*
 * Decides at launch whether to show the log-in form, and signs the user in through WebApiHelper.
 * onCreate reads the stored isLogedIn flag and goes straight to MainActivity when it is set.
 * Otherwise a button click posts the typed email and password under Constant.ID_LogIn. On a
 * successful reply WebApiHelper calls setResponce, which stores the user's fields, then the flag,
 * and opens MainActivity.
 */
package com.zentetec.collection.earn.cash.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cash.world.app.earn.R;
import com.loopj.android.http.RequestParams;
import com.zentetec.collection.earn.cash.helper.WebApiHelper;
import com.zentetec.collection.earn.cash.utils.Constant;
import com.zentetec.collection.earn.cash.utils.SecurePreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. A logged-in user goes straight on to MainActivity; anyone else logs in here.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Bound only when the form is shown, so they stay null on the path that skips straight to
     * MainActivity.
     */
    EditText email, password;
    Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView and followed by return, so a logged-in start never
        // inflates the form or wires the button.
        if (SecurePreferences.getBooleanPreference(this, "isLogedIn")) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams logInParams = new RequestParams();
                // The fields go as typed, empty strings included; nothing is trimmed or checked
                // here.
                logInParams.put("email", email.getText().toString());
                logInParams.put("password", password.getText().toString());

                // A new helper per click; true makes it show a progress dialog until the reply or
                // the failure arrives.
                WebApiHelper logIn = new WebApiHelper(Constant.ID_LogIn, LoginActivity.this, true);
                logIn.callPostApi(LoginActivity.this, Constant.URL_LogIn, logInParams);
            }
        });
    }

    /**
     * Called only for replies that reached WebApiHelper's onSuccess; a reply for any other request
     * number is ignored.
     */
    public void setResponce(int requestnumber, String response) {
        if (requestnumber == Constant.ID_LogIn) {
            try {
                JSONObject responseObject = new JSONObject(response);
                String status = responseObject.getString("status");
                if (status.equals("1")) {
                    // Each getString throws if its key is missing, which jumps to the catch with
                    // the earlier keys already saved and the flag still unset.
                    SecurePreferences.savePreferences(this, "user_id", responseObject.getString("user_id"));
                    SecurePreferences.savePreferences(this, "name", responseObject.getString("name"));
                    SecurePreferences.savePreferences(this, "email", responseObject.getString("email"));
                    SecurePreferences.savePreferences(this, "phone", responseObject.getString("phone"));
                    // Saved last, so the launcher skips the form only after all four user values
                    // are stored.
                    SecurePreferences.savePreferences(this, "isLogedIn", true);
                    openMain();
                } else if (status.equals("0")) {
                    String msg = responseObject.getString("msg");
                    Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the log-in screen, so back from MainActivity does not return to the form.
        finish();
    }
}
