/*
 * Binds the thirteen view fields of ContactAnswearActivity by id when bind is called and clears
 * them again in unbind. Every lookup is required, so a missing id fails at bind time. Each
 * InnerUnbinder holds its target until unbind, which nulls all fields and then its own reference.
 */
package pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.view.AnswearEditText;

public class ContactAnswearActivity$$ViewBinder<T extends ContactAnswearActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // source is the root the Finder searches. The returned unbinder is what the caller keeps so it
    // can release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContactAnswearActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      // The field callTextInfoView is bound from the id call_label, so its name and its id differ.
      // A rename on either side must keep this pairing.
      target.callTextInfoView = finder.findRequiredViewAsType(source, R.id.call_label, "field 'callTextInfoView'", TextWithInfoView.class);
      target.writeTextInfoView = finder.findRequiredViewAsType(source, R.id.write_text_info_view, "field 'writeTextInfoView'", TextWithInfoView.class);
      target.callButton = finder.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", RelativeLayout.class);
      // The field is a plain View, so findRequiredView is used without a type cast.
      target.messangerContainer = finder.findRequiredView(source, R.id.messanger_container, "field 'messangerContainer'");
      target.phoneNumber = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
      target.nameInput = finder.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", AnswearEditText.class);
      target.emailInput = finder.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", AnswearEditText.class);
      target.phoneInput = finder.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", AnswearEditText.class);
      target.contentInput = finder.findRequiredViewAsType(source, R.id.content_input, "field 'contentInput'", AnswearEditText.class);
      target.personalDataTv = finder.findRequiredViewAsType(source, R.id.personal_data_tv, "field 'personalDataTv'", TextView.class);
      target.sendButton = finder.findRequiredViewAsType(source, R.id.button_send, "field 'sendButton'", Button.class);
      // The info container is bound here too, since the send button moves focus to it.
      target.infoContainer = finder.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", ViewGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws on a second call, so each unbinder clears its bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is cleared here, so the two lists must change together.
      target.toolbar = null;
      target.callTextInfoView = null;
      target.writeTextInfoView = null;
      target.callButton = null;
      target.messangerContainer = null;
      target.phoneNumber = null;
      target.nameInput = null;
      target.emailInput = null;
      target.phoneInput = null;
      target.contentInput = null;
      target.personalDataTv = null;
      target.sendButton = null;
      target.infoContainer = null;

      // Clearing the target last releases the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
