/*
 * Holds the alarm screens' editing state as LiveData, so the list and the editor observe the same
 * values when both get it from one activity. Fields with a start value never read as null: state
 * 0, snooze 10 minutes and repeat days 0. Selection, the alarm being edited and the label read
 * null until they are set.
 */
package common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.Alarm;

/** The alarm editor's state, shared at activity scope by the alarm list and the editor. */
public class AlarmViewModel extends ViewModel {
    private final MutableLiveData<Integer> state = new MutableLiveData<>(0);
    private final MutableLiveData<Object> selection = new MutableLiveData<>();
    private final MutableLiveData<Alarm> editingAlarm = new MutableLiveData<>();
    private final MutableLiveData<Integer> snoozeMinutes = new MutableLiveData<>(10);
    private final MutableLiveData<String> label = new MutableLiveData<>();
    private final MutableLiveData<Integer> repeatDays = new MutableLiveData<>(0);

    /**
     * The getters hand out the mutable holders themselves, so every observer can also write;
     * setValue must run on the main thread, and postValue works from other threads.
     */
    public MutableLiveData<Integer> getState() {
        return state;
    }

    public MutableLiveData<Object> getSelection() {
        return selection;
    }

    public MutableLiveData<Alarm> getEditingAlarm() {
        return editingAlarm;
    }

    public MutableLiveData<Integer> getSnoozeMinutes() {
        return snoozeMinutes;
    }

    public MutableLiveData<String> getLabel() {
        return label;
    }

    public MutableLiveData<Integer> getRepeatDays() {
        return repeatDays;
    }
}
