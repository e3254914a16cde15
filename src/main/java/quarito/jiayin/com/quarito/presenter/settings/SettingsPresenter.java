/*
 * Declares an empty settings presenter with no fields or methods.
 */
package quarito.jiayin.com.quarito.presenter.settings;

public class SettingsPresenter {
}
