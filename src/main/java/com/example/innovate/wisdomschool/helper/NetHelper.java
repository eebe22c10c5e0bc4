/*
 * Reports network state from the system ConnectivityManager: whether any active network is
 * connected, whether it is Wi-Fi, and a broader check that also accepts a UMTS telephony network.
 * The methods without a Context go through the application instance; isWifiEnabled uses the
 * Context it is given.
 */
package com.example.innovate.wisdomschool.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.example.innovate.wisdomschool.app.ThisApp;

public final class NetHelper {
    private NetHelper() {
        throw new RuntimeException("this class don't allow to be instanced ");
    }

    /**
     * True only when an active network exists and is both available and connected; no active
     * network gives false.
     */
    public static boolean netConnected(){
        NetworkInfo netInfo = getActiveNetworkInfo();
        return null != netInfo && netInfo.isAvailable() && netInfo.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(){
        ConnectivityManager connectivityManager = (ConnectivityManager) ThisApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }


    private static boolean netConnected(NetworkInfo netInfo){
        return null != netInfo && netInfo.isAvailable() && netInfo.isConnected();
    }

    /**
     * Returns true only for a connected TYPE_WIFI network; mobile and every other type fall
     * through to false.
     */
    public static boolean netWifi(){
        NetworkInfo netInfo = getActiveNetworkInfo();
        if (netConnected(netInfo)) {
            int netType = netInfo.getType();
            switch (netType){
                case ConnectivityManager.TYPE_WIFI:
                    return true;
                case ConnectivityManager.TYPE_MOBILE:
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * 检查网络连接状态(已连接或UMTS网络)
     *
     * @param mContext
     * @return
     */
    public static boolean isWifiEnabled(Context mContext) {
        ConnectivityManager mgrConn = (ConnectivityManager)mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager mgrTel = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // True if the active network is CONNECTED, whatever its type, or if the telephony network
        // type is UMTS even with no active connection.
        return ((mgrConn.getActiveNetworkInfo() != null && mgrConn
                .getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED) || mgrTel
                .getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS);
    }

}
