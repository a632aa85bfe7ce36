/*
 * A client-side Binder proxy that marshals calls to a remote service. Each method writes the
 * interface descriptor and its arguments into a pooled Parcel and sends a fixed transaction code
 * (1, 2 or 3) through remote. The parcels are recycled afterwards. remote must be set before any
 * call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteServiceInterface {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        // Returns the raw binder, null if remote was never set.
        return remote;
    }

    @Override
    public final int queryCount(RemoteCallback callback, String query) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteServiceInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeString(query);
            remote.transact(1, data, reply, 0);
            // If the remote side reported an exception, it is rethrown here, before the count is
            // read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void attach(RemoteCallback callback, int id) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteServiceInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeInt(id);
            // Code 2 waits for the reply only so that a remote exception can be rethrown; no value
            // is read back.
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setTags(String[] tags, int flags) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteServiceInterface.DESCRIPTOR);
            // Flags are written before the tags array, and the receiving side must read them in
            // this order.
            data.writeInt(flags);
            data.writeStringArray(tags);
            // This call is one-way: no reply parcel is passed, and transact returns without
            // waiting for the service or reporting its exceptions.
            remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
