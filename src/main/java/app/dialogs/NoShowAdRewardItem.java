/*
 * A fixed RewardItem that always reports 200 as its amount and its own class name as its type.
 */
package app.dialogs;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class NoShowAdRewardItem implements RewardItem {
  @Override
  public final int getAmount() {
    return 200;
  }

  @Override
  public final String getType() {
    return "NoShowAdRewardItem";
  }
}
