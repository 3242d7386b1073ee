package app.listeners;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.jalvomex.storymaker.activity.HomeActivity;

/**
 * Reads the install referrer once, records that it was checked, and closes the referrer
 * connection.
 */
public class InstallReferrerListener implements InstallReferrerStateListener {
    public final HomeActivity activity;
    public final InstallReferrerClient client;

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerServiceDisconnected() {
    }

    public InstallReferrerListener(HomeActivity homeActivity, InstallReferrerClient installReferrerClient) {
        this.activity = homeActivity;
        this.client = installReferrerClient;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerSetupFinished(int i) {
        ReferrerDetails details;
        // 0 is InstallReferrerClient's OK response. Any other result writes nothing and leaves the
        // connection as it is.
        if (i == 0) {
            try {
                details = this.client.getInstallReferrer();
            } catch (RemoteException e) {
                e.printStackTrace();
                // On a RemoteException the flag is not written.
                return;
            }
            details.getInstallReferrer();
            // commit() writes synchronously. The key lives in the activity's private preferences,
            // not the app-wide defaults.
            this.activity.getPreferences(0).edit().putBoolean("checkedInstallReferrer", true).commit();
            // close the connection to the referrer service
            // Unbinding happens only while a connection object is held. Nulling it afterwards
            // stops a second unbindService call, which Android rejects for an unbound connection.
            if (client.isReady()) {
                c.a.h_2.r("InstallReferrerClient", "Unbinding from service.");
            }
            client.endConnection();
        }
    }
}
