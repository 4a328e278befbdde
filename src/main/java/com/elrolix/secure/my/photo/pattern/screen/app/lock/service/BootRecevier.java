/*
 * Starts ScreenOnOffService when the device finishes booting, including the locked-boot stage, or
 * reports a reboot, and ignores every other action. From Android O on it uses
 * startForegroundService, because that platform restricts starting plain services from the
 * background; older versions use startService.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class BootRecevier extends BroadcastReceiver {

   @Override
   public void onReceive(Context context, Intent intent) {
      // A null intent or a null context throws here instead of being ignored.
      Intrinsics.checkNotNull(intent);
      if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.LOCKED_BOOT_COMPLETED") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.REBOOT")) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intrinsics.checkNotNull(context);
            context.startForegroundService(new Intent(context, ScreenOnOffService.class));
         } else {
            Intrinsics.checkNotNull(context);
            context.startService(new Intent(context, ScreenOnOffService.class));
         }
      }

   }
}
