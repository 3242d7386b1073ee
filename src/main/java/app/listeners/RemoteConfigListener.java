/*
 * Completion handler for a remote-config task on the home screen. On success it starts a follow-up
 * on two tasks from the config object. It then reads string values by key and mirrors each
 * non-empty one into the "PREF_STORY" preferences, turning flags into booleans, and finally sets a
 * home-screen view's visibility and stores an ad duration. A key whose value is empty is skipped,
 * so its preference keeps its old value. Several preference names differ from their config keys,
 * such as story_base_url stored as base_url and story_show_ad as adShow, so readers must use the
 * preference name.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalvomex.storymaker.activity.HomeActivity;
import app.util.AdUtils;

import java.util.Objects;

public final class RemoteConfigListener implements OnCompleteListener {
  public final HomeActivity activity;

  public RemoteConfigListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(final Task task) {
    // Fails fast with NullPointerException if the listener was built without an activity.
    Objects.requireNonNull(activity);
    // Nothing below runs unless task.isSuccessful() is true, so every stored preference keeps its
    // previous value.
    if (task.isSuccessful()) {
      // The tasks from c.b() and d_5.b() go into a_2.Y, and the result is continued on
      // remoteConfig.b with a b_2 built from both. The returned task is not awaited, so the reads
      // below run at once.
      final d.k.d.y.g_2 remoteConfig = activity.remoteConfig;
      final Task<d.k.d.y.m.k> fetchedTask = remoteConfig.c.b();
      final Task<d.k.d.y.m.k> activatedTask = remoteConfig.d_5.b();
      final Task[] tasks = new Task[2];
      tasks[0] = fetchedTask;
      tasks[1] = activatedTask;
      d.k.b.e.a.z.a_2.Y(tasks).continueWithTask(
          remoteConfig.b,
          new d.k.d.y.b_2(remoteConfig, fetchedTask, activatedTask));
      // Flags are compared with equalsIgnoreCase("true"), so "TRUE" or "True" store true, while
      // any other non-empty text, such as "yes" or "1", stores false.
      if (!remoteConfig.a("is_all_list_native").isEmpty()) {
        // a_2.K receives the context, file name, mode, preference key and boolean. applyBoolean,
        // used below, instead receives the boolean, an editor and the key, and both forms are used
        // for flags.
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "is_all_list_native",
            remoteConfig
                .a("is_all_list_native")
                .equalsIgnoreCase("true"));
      }

      if (!remoteConfig.a("is_home_list_native").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "is_home_list_native",
            remoteConfig
                .a("is_home_list_native")
                .equalsIgnoreCase("true"));
      }
      if (!remoteConfig.a("is_download_native").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "is_download_native",
            remoteConfig
                .a("is_download_native")
                .equalsIgnoreCase("true"));
      }
      // The blocks are independent and run in file order, so a new key needs its own block with
      // its own preference name.
      if (!remoteConfig.a("is_share_inter").isEmpty()) {
        d.b.b.a.a_2.applyBoolean(
            remoteConfig.a("is_share_inter").equalsIgnoreCase("true"),
            activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit(),
            "is_share_inter");
      }
      if (!remoteConfig.a("is_fail_load_banner").isEmpty()) {
        boolean enabled =
            remoteConfig
                .a("is_fail_load_banner")
                .equalsIgnoreCase("true");
        activity
            .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE)
            .edit().putBoolean("is_fail_load_banner", enabled).apply();
      }

      // The URL text is stored unchanged under base_url.
      if (!remoteConfig.a("story_base_url").isEmpty()) {
        activity
            .activity
            .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit().putString(
                "base_url",
                remoteConfig.a("story_base_url")).apply();
      }

      if (!remoteConfig.a("story_is_banner_main_screen").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "isBannerHome",
            remoteConfig
                .a("story_is_banner_main_screen")
                .equalsIgnoreCase("true"));
      }

      if (!remoteConfig.a("story_is_banner_video_making").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "isBannerVideoMaking",
            remoteConfig
                .a("story_is_banner_video_making")
                .equalsIgnoreCase("true"));
      }

      if (!remoteConfig.a("story_is_native_as_banner").isEmpty()) {
        d.b.b.a.a_2.applyBoolean(
            remoteConfig
                .a("story_is_native_as_banner")
                .equalsIgnoreCase("true"),
            activity
                .activity
                .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit(),

            "is_native_as_banner");
      }

      if (!remoteConfig.a("is_show_banner_ad").isEmpty()) {
        d.b.b.a.a_2.applyBoolean(
            remoteConfig.a("is_show_banner_ad").equalsIgnoreCase("true"),
            activity
                .activity
                .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit(),

            "is_show_banner_ad");
      }

      // Only the text "facebook", in any case, sets AdNetworkFB to true; any other network name
      // stores false.
      if (!remoteConfig.a("story_ad_network").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,

            "AdNetworkFB",
            remoteConfig
                .a("story_ad_network")
                .equalsIgnoreCase("facebook"));
      }

      if (!remoteConfig.a("story_start_ad").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "start_ad",
            remoteConfig
                .a("story_start_ad")
                .equalsIgnoreCase("true"));
      }

      if (!remoteConfig.a("is_show_insta_feature").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "is_show_insta_feature",
            remoteConfig
                .a("is_show_insta_feature")
                .equalsIgnoreCase("true"));
      }

      // Stored under is_remove_water_mark, which has one more underscore than the config key.
      if (!remoteConfig.a("is_remove_watermark").isEmpty()) {
        d.b.b.a.a_2.applyBoolean(
            remoteConfig
                .a("is_remove_watermark")
                .equalsIgnoreCase("true"),
            activity
                .activity
                .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit(),
            "is_remove_water_mark");
      }

      // The username is copied as plain text, with no parsing.
      if (!remoteConfig.a("insta_username").isEmpty()) {
        activity
            .activity
            .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit().putString(
                "insta_username",
                remoteConfig.a("insta_username")).apply();
      }

      // A non-numeric value makes parseInt throw NumberFormatException, which leaves onComplete
      // before the later keys are read. is_app_update is true only above 20, so 21 gives true and
      // 20 gives false.
      if (!remoteConfig.a("story_app_version_code").isEmpty()) {
        int appversioncode =
            Integer.parseInt(remoteConfig.a("story_app_version_code"));
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "is_app_update",
            appversioncode > 20);
      }

      if (!remoteConfig.a("story_is_app_open").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "is_app_open",
            remoteConfig
                .a("story_is_app_open")
                .equalsIgnoreCase("true"));
      }

      if (!remoteConfig.a("story_exit_interstitial").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "exit_interstitial",
            remoteConfig
                .a("story_exit_interstitial")
                .equalsIgnoreCase("true"));
      }

      // Stored as an int, so the same NumberFormatException rule applies to non-numeric text.
      if (!remoteConfig.a("rate_days_interval").isEmpty()) {
        activity
            .activity
            .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit().putInt(
                "rate_days_interval",
                Integer.parseInt(remoteConfig.a("rate_days_interval"))).apply();
      }

      if (!remoteConfig.a("is_show_google_ad").isEmpty()) {
        d.b.b.a.a_2.K(
            activity.activity,
            "PREF_STORY",
            Context.MODE_PRIVATE,
            "is_show_google_ad",
            remoteConfig
                .a("is_show_google_ad")
                .equalsIgnoreCase("true"));
      }

      if (!remoteConfig.a("story_show_ad").isEmpty()) {
        d.b.b.a.a_2.applyBoolean(
            remoteConfig.a("story_show_ad").equalsIgnoreCase("true"),
            activity.getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit(),
            "adShow");
      }
      if (!remoteConfig.a("story_is_show_status_saver").isEmpty()) {
        d.b.b.a.a_2.applyBoolean(
            remoteConfig
                .a("story_is_show_status_saver")
                .equalsIgnoreCase("true"),
            activity
                .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit(),
            "is_show_status_saver");
      }
      // mBinding.b.f is shown only when AdUtils.isShowStatusSaver is true and the com.whatsapp
      // package is installed. This check runs after the story_is_show_status_saver value has been
      // written above.
      if (AdUtils.isShowStatusSaver(activity.activity)) {

        boolean installed;
        // getApplicationInfo throws NameNotFoundException when the package is absent, and that is
        // turned into installed = false.
        try {
          activity
              .activity
              .getPackageManager()
              .getApplicationInfo("com.whatsapp", 0);
          installed = true;
        } catch (PackageManager.NameNotFoundException e) {
          installed = false;
        }

        if (installed) {
          activity.mBinding.b.f.setVisibility(View.VISIBLE);
        } else {
          activity.mBinding.b.f.setVisibility(View.GONE);
        }
      } else {
        // Without the status-saver flag the view is hidden and the package check is skipped.
        activity.mBinding.b.f.setVisibility(View.GONE);
      }

      // The presence check uses the string value, but the stored number comes from getHandler as a
      // Long, so a value of 30 is stored as adDuration 30.
      if (!remoteConfig.a("story_ad_duration").isEmpty()) {
        // Looked up in the first cache, then the second, else 0
        final d.k.d.y.m.m getHandler = remoteConfig.g;
        Long cachedValue = d.k.d.y.m.m.c(getHandler.c, "story_ad_duration");
        long adDuration;
        if (cachedValue != null) {
          // On a hit in c, m.a is also called with the key and m.b(c). The fallback path through
          // d_5 makes no such call.
          getHandler.a("story_ad_duration", d.k.d.y.m.m.b(getHandler.c));
          adDuration = cachedValue;
        } else {
          Long fallbackValue = d.k.d.y.m.m.c(getHandler.d_5, "story_ad_duration");
          if (fallbackValue != null) {
            adDuration = fallbackValue;
          } else {
            // m.d is called with the key and "Long" before the value defaults to 0.
            d.k.d.y.m.m.d("story_ad_duration", "Long");
            adDuration = 0L;
          }
        }
        // putLong writes adDuration even when it defaulted to 0, replacing any older value.
        activity
            .getSharedPreferences("PREF_STORY", Context.MODE_PRIVATE).edit().putLong(
                "adDuration",
                adDuration).apply();
      }
    }
  }
}
