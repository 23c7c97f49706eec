// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (not served from Maven): show() hands what was set
// to the system share chooser (ACTION_SEND) instead of ShareSDK's own panel.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class OnekeyShare {
    private boolean _m_bDisableSSO = false;
    private String _m_title;
    private String _m_titleUrl;
    private String _m_text;
    private String _m_imagePath;
    private String _m_url;
    private String _m_site;
    private String _m_siteUrl;

    public void disableSSOWhenAuthorize() { _m_bDisableSSO = true; }
    public void setTitle(String _title) { _m_title = _title; }
    public void setTitleUrl(String _titleUrl) { _m_titleUrl = _titleUrl; }
    public void setText(String _text) { _m_text = _text; }
    public void setImagePath(String _imagePath) { _m_imagePath = _imagePath; }
    public void setUrl(String _url) { _m_url = _url; }
    public void setSite(String _site) { _m_site = _site; }
    public void setSiteUrl(String _siteUrl) { _m_siteUrl = _siteUrl; }

    /**
     * Title URL, site, site URL and the SSO switch only reach the log here, while ShareSDK's
     * OnekeyShare passes them on to the platforms it shares to.
     */
    public void show(Context _context) {
        Log.i("OnekeyShare", "show title=" + _m_title + " text=" + _m_text + " url=" + _m_url + " titleUrl=" + _m_titleUrl
                + " image=" + _m_imagePath + " site=" + _m_site + " siteUrl=" + _m_siteUrl + " disableSSO=" + _m_bDisableSSO);
        Intent _send = new Intent(Intent.ACTION_SEND);
        if (_m_title != null) {
            _send.putExtra(Intent.EXTRA_SUBJECT, _m_title);
        }
        String _body = _m_text == null ? _m_url : (_m_url == null ? _m_text : _m_text + "\n" + _m_url);
        if (_body != null) {
            _send.putExtra(Intent.EXTRA_TEXT, _body);
        }
        if (_m_imagePath != null) {
            _send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_m_imagePath)));
            _send.setType("image/*");
            _send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            _send.setType("text/plain");
        }
        Intent _chooser = Intent.createChooser(_send, _m_title);
        if (!(_context instanceof Activity)) {
            _chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        _context.startActivity(_chooser);
    }
}
