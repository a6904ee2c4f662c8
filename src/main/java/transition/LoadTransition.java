package transition;

import com.bumptech.glide.request.transition.Transition;

/** The transition Glide hands to a target with a loaded resource (Glide's Transition). */
public interface LoadTransition extends Transition<Object> {
}
