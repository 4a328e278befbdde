/*
 * Opens the lock screen activity when the screen turns off, but only if the "lock" preference is
 * true. Any exception from reading the preference or starting the activity is caught and printed,
 * so it never escapes onReceive.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.LockActivity;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScreenonOffReciver extends BroadcastReceiver {

   private final void startLockActivity(Context context) {
      // The preference defaults to false, so nothing is locked until the key has been written as
      // true.
      if (Prefs.INSTANCE.getBoolean(context,"lock",false)) {
         Intent lockIntent = new Intent(context, LockActivity.class);
         // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's non-activity
         // context.
         lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(lockIntent);
      }
   }

   public void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNull(intent);
      // StringsKt.equals with ignoreCase false is a null-safe exact match. Together the two tests
      // pass only for SCREEN_OFF, since an action equal to SCREEN_OFF can never also equal
      // SCREEN_ON.
      if (!StringsKt.equals(intent.getAction(), "android.intent.action.SCREEN_ON", false)
              && StringsKt.equals(intent.getAction(), "android.intent.action.SCREEN_OFF", false)) {
         try {
            startLockActivity(context);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }



}
