/*
 * Defines a one-method Binder interface for handing a notification to another component, plus the
 * client side that turns a raw IBinder into something callable. Stub.asInterface returns the
 * same-process implementation when the binder has one registered under DESCRIPTOR, and otherwise
 * wraps the binder in Proxy2. Proxy2 writes the arguments into a Parcel and sends them as a
 * one-way transaction with code TRANSACTION_sendNotification, so the receiving side must read the
 * same fields in the same order.
 */
package app.notification.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for passing a notification to a service over its side channel.
 */
public interface NotificationSideChannel extends IInterface {
  public void sendNotification(String packageName, int id, String tag, Notification note) throws
    RemoteException;

  public static abstract class Stub extends Binder implements NotificationSideChannel {
    public static NotificationSideChannel asInterface(IBinder obj) {
      if (obj == null) { return null; }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin != null && iin instanceof NotificationSideChannel) {
        return (NotificationSideChannel) iin;
      }
      return new NotificationSideChannel.Stub.Proxy2(obj);
    }

    public static class Proxy2 implements NotificationSideChannel {
      public IBinder remote;
      public Proxy2(IBinder remote) {
        this.remote = remote;
      }

      @Override public IBinder asBinder() {
        return remote;
      }

      @Override
      public void sendNotification(String packageName, int id, String tag, Notification note) throws
        RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          _data.writeInt(id);
          _data.writeString(tag);
          // A leading int flag of 1 or 0 tells the reader whether a Notification follows, so a
          // null note is sent as just the 0.
          if ((note != null)) {
            _data.writeInt(1);
            note.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // FLAG_ONEWAY returns without waiting for the other side, which is why no reply Parcel
          // is passed; the finally block recycles the data Parcel even if transact throws
          // RemoteException.
          remote.transact(TRANSACTION_sendNotification, _data, null, Binder.FLAG_ONEWAY);
        } finally {
          _data.recycle();
        }
      }
    }
  }

  public static final String DESCRIPTOR =
    "android.support.v4.app.INotificationSideChannel";

  /**
   * Transaction code of {@link #sendNotification}.
   */
  static final int TRANSACTION_sendNotification
    = (IBinder.FIRST_CALL_TRANSACTION);

}
