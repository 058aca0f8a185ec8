/*
 * Titled activity whose only override, the title-bar hook, does nothing.
 */
package com.nortevex.customer.ui.activity;

/**
 * 财务中心
 */
public class FinanceCenterActivity extends BaseTitleActivity {

    @Override
    protected void customizeTitle(TitleBar titleBar) {

    }
}
