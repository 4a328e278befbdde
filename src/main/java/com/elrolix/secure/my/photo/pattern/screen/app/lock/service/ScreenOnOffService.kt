/*
 * Runs a sticky foreground service that keeps two broadcast receivers registered for as long as it
 * lives. onCreate first posts an ongoing notification and moves the service to the foreground. It
 * then registers BootRecevier for the boot, reboot and battery-change actions, and
 * ScreenonOffReciver for screen on and off. onDestroy unregisters whichever of the two receivers
 * exists. Nothing binds to the service, and onStartCommand does no work beyond choosing how the
 * system restarts it.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R
import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.StartScreenActivity

class ScreenOnOffService : Service() {

    private var screenOnOffReceiver: ScreenonOffReciver? = null
    private var bootReceiver: BootRecevier? = null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY makes the system recreate the service after killing it, calling
        // onStartCommand again with a null intent, so the receivers are registered again in
        // onCreate.
        return START_STICKY;
    }

    /**
     * Below API level LOLLIPOP the whole body is skipped, so on those versions the service never
     * enters the foreground.
     */
    fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val CHANNEL_ID = "CHANNEL_131"
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from Android O on, and there the builder's CHANNEL_ID must name
            // a created channel or the notification is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appName: CharSequence =
                    resources.getString(R.string.app_name) // application name
                val importance = NotificationManager.IMPORTANCE_LOW //Set the importance level
                val notificationChannel =
                    NotificationChannel(CHANNEL_ID, appName, importance)
                notificationChannel.setShowBadge(false)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            notificationBuilder.setOngoing(true)
            notificationBuilder.setAutoCancel(false)
            notificationBuilder.setContentTitle(getString(R.string.app_name))
            notificationBuilder.setContentText(getString(R.string.ppfg))
            /* These two lines point user to the main activity if notification is pulled down/clicked*/
            val intent = Intent(applicationContext, StartScreenActivity::class.java)
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            notificationBuilder.setSmallIcon(R.drawable.ic_locked)


            notificationBuilder.color = ContextCompat.getColor(this, R.color.button_bg)

            // Both calls use id 121, so the foreground notification replaces the one just posted
            // instead of adding a second.
            notificationManager.notify(121, notificationBuilder.build())
            startForeground(121, notificationBuilder.build())
        }
    }

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()


        bootReceiver = BootRecevier()


        val boot = IntentFilter()
        boot.addAction("android.intent.action.BOOT_COMPLETED")
        boot.addAction("android.intent.action.REBOOT");
        boot.addAction(Intent.ACTION_BATTERY_CHANGED)
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            boot.addAction(Intent.ACTION_LOCKED_BOOT_COMPLETED)
        }
        registerReceiver(bootReceiver, boot)

        try {
            screenOnOffReceiver = ScreenonOffReciver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            // Screen on and off broadcasts reach only receivers registered at runtime like this
            // one, so they stop arriving once this service is destroyed.
            registerReceiver(screenOnOffReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers a receiver that was never assigned because an exception was thrown
        // before its creation.
        if (screenOnOffReceiver != null) {
            unregisterReceiver(screenOnOffReceiver)
        }

        if (bootReceiver != null) {
            unregisterReceiver(bootReceiver)
        }
    }


}
