// Plain stand-in written for this project: the in-app billing service interface, limited to
// the three calls the app makes.
package com.a.a.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {

    /** Sku details for the skus listed in the bundle. */
    Bundle a(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException;

    /** Owned purchases; the continuation token may be null. */
    Bundle a(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /** Buy intent for one sku. */
    Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;
}
