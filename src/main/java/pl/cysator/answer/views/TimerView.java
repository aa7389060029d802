/*
 * Shows three integers in text views for days, hours and minutes. Each setter writes its value as
 * a plain decimal string with no padding, so 5 shows as 5.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class TimerView extends ConstraintLayout {
  @BindView(R.id.days_tv)
  TextView daysTv;
  @BindView(R.id.hours_tv)
  TextView hoursTv;
  @BindView(R.id.minutes_tv)
  TextView minutesTv;

  public TimerView(Context context) {
    super(context);
    inflateLayout();
  }

  public TimerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout();
  }

  public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout();
  }

  private void inflateLayout() {
    // All three constructors end here. The layout is attached to this view and then bound, so the
    // setters work once construction finishes.
    LayoutInflater.from(getContext()).inflate(R.layout.view_timer, this, true);
    ButterKnife.bind(this);
  }

  public void setDaysValue(int daysValue) {
    daysTv.setText(String.valueOf(daysValue));
  }

  public void setHoursValue(int hoursValue) {
    hoursTv.setText(String.valueOf(hoursValue));
  }

  public void setMinutesValue(int minutesValue) {
    minutesTv.setText(String.valueOf(minutesValue));
  }
}
