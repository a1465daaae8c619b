package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.view.PrivacyDialog;

/**
 * The launcher screen. On the first start it asks for consent to the privacy terms (declining
 * closes the app; the SDKs that need consent start from the next launch, see MainApplication),
 * then it hands over to InitDataActivity, which waits for the start-up work and opens the main
 * screen. Extras are passed on.
 */
public class StarterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starter);
        if (UserManager.getInstance(getApplicationContext()).isAcceptPrivacy()) {
            goNext();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        final PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setTitleText(getString(R.string.privacy_title_newest));
        dialog.setMessage(getString(R.string.privacy_message_newest));
        dialog.setCancelable(false);
        dialog.setOnYesListener(getString(R.string.privacy_agree_newest), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.getInstance(getApplicationContext()).setAcceptPrivacy(true);
                dialog.dismiss();
                goNext();
            }
        });
        dialog.setOnNoListener(getString(R.string.privacy_disagree_newest), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void goNext() {
        Intent intent = new Intent(this, InitDataActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
