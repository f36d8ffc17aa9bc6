/*
 * Shows why verification failed, using the unproved_reason extra, and offers a button that reopens
 * ProveActivity. goToProve forwards prove_status from the incoming intent, defaulting to 1 when it
 * is absent, then closes this screen.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.eldelio.R;

public class UnProvedActivity extends BaseActivity {

    private TextView reasonText;
    private Button reproveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unproved);
        setActionBarTitleText("认证未通过原因");
        initViews();
        initData();

    }

    private void initViews() {
        reasonText = (TextView) findViewById(R.id.text_unproved_reason);
    }

    private void initData() {
        reasonText.setText(getIntent().getStringExtra("unproved_reason"));
        reproveButton = (Button) findViewById(R.id.button_reprove);
        reproveButton.setOnClickListener(new UnProvedClickListener(this));
    }

    final void goToProve() {
        Intent intent = new Intent(this, ProveActivity.class);
        intent.putExtra("prove_status", getIntent().getIntExtra("prove_status", 1));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        // Finishing in onStop means this screen does not stay on the back stack once it is hidden,
        // for example after ProveActivity opens or the app goes to the background.
        finish();
        super.onStop();
    }
}
