package com.norbetro.educationapp.Ui.account;

import com.norbetro.educationapp.Http.Configs;

/**
 * Shows the privacy policy page, like WebActivity shows the user agreement.
 */
public class SecretWebActivity extends WebActivity {

    @Override
    protected String getPageTitle() {
        return "隐私政策";
    }

    @Override
    protected String getPageUrl() {
        return Configs.USER_SECRET_PROTOCOL;
    }
}
