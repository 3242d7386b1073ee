/*
 * When z is called, whatever is in the settings screen's ad container is replaced with
 * googleBanner, so repeated calls still leave a single copy. u does nothing.
 */
package app.listeners;

import com.jalvomex.storymaker.activity.SettingActivity;

public class SettingAdListener extends d.k.b.e.a.c_2 {
  public final SettingActivity activity;

  @Override
  public void u(final d.k.b.e.a.n adError) {
  }

  @Override
  public void z() {
    this.activity.binding.adContainer.removeAllViews();
    this.activity.binding.adContainer.addView(this.activity.googleBanner);
  }

  public SettingAdListener(SettingActivity settingActivity) {
    this.activity = settingActivity;
  }
}
