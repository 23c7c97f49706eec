// Stand-in for AppsFlyer 4.x's com.appsflyer.AppsFlyerConversionListener (the AppsFlyer SDK is not served from Maven).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> _conversionData);

    void onInstallConversionFailure(String _errorMessage);

    void onAppOpenAttribution(Map<String, String> _attributionData);

    void onAttributionFailure(String _errorMessage);
}
