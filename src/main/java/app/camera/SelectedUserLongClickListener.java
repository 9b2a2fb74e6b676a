/*
 * Long-press listener for the selected-camera screen's buttons that shows a short toast naming
 * each button's function, chosen by variant. Its numbering differs from SelectedUserClickListener.
 * Here 0 is refresh and any value past 5 is the weather button, while the click listener uses 0
 * for weather and 1 for refresh.
 */
package app.camera;

import android.view.View;
import android.widget.Toast;

import com.belvalin.citycam.SelectedUserActivity;

public final class SelectedUserLongClickListener implements View.OnLongClickListener {

    // Selects which hint is shown
    public final int variant;
    public final SelectedUserActivity activity;

    public SelectedUserLongClickListener(SelectedUserActivity selectedUserActivity, int kind) {
        this.variant = kind;
        this.activity = selectedUserActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.variant;
        SelectedUserActivity selectedUserActivity = this.activity;
        switch (kind) {
            case 0:
                Toast.makeText(selectedUserActivity, "Кнопка Обновить", 0).show();
                break;
            case 1:
                Toast.makeText(selectedUserActivity, "Кнопка Добавить/Удалить Избранное", 0).show();
                break;
            case 2:
                Toast.makeText(selectedUserActivity, "Кнопка Альбомный/Портретный режим", 0).show();
                break;
            case 3:
                Toast.makeText(selectedUserActivity, "Кнопка Загрузить скриншот", 0).show();
                break;
            case 4:
                Toast.makeText(selectedUserActivity, "Кнопка Режим ФОТО-ВИДЕО", 0).show();
                break;
            case 5:
                Toast.makeText(selectedUserActivity, "Кнопка Информация о камере", 0).show();
                break;
            default:
                Toast.makeText(selectedUserActivity, "Кнопка Информация о погоде", 0).show();
                break;
        }
        // Returning true consumes the long press, so the view's ordinary click listener does not
        // also run after it.
        return true;
    }
}
