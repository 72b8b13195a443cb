/*
 * Stand-in for the Huawei App Gallery install-referrer listener, which no registry here serves. The deep-link
 * library links to it from its Huawei store path; that path runs only where the Huawei client exists, so this
 * interface is all that is needed for the library's classes to load.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
