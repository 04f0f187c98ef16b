package com.driver.wallpaper;

import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * ShadowContextImpl.validateServiceIntent (4.18.1) throws "Service Intent must be explicit" for any
 * intent without component or package, regardless of targetSdk. This test-only shadow relaxes that.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowContextImplAllowImplicitService extends ShadowContextImpl {
    /**
     * Left empty: the theme service is bound by action only, which the parent method would reject.
     */
    @Override
    protected void validateServiceIntent(Intent service) {
        // allow implicit (action-only) service intents
    }
}
