/*
 * Coroutine body that fills PreviewActivity's form. It puts imagePath into the user input field
 * and, when outputUri is set, loads that value into the avatar image with Coil. The image request
 * is only enqueued, so this body returns before the image arrives, and Coil places it in the view
 * later.
 */
package app.share;

import android.content.Context;

import app.binding.ActivityPreviewBinding;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.dradenex.coloring.crossstitch.activity.PreviewActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreviewLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewActivity activity;

    public PreviewLoader2(PreviewActivity previewActivity, Continuation continuation) {
        super(2, continuation);
        activity = previewActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PreviewLoader2(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreviewLoader2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PreviewActivity previewActivity = activity;
        ActivityPreviewBinding binding = previewActivity.binding;
        TextInputEditText textInputEditText = binding.getUserInput();
        // The field gets imagePath, not something the user typed; a null value leaves the field
        // empty.
        String text = previewActivity.imagePath;
        textInputEditText.setText(text);
        // Without an outputUri, the avatar keeps whatever it already shows.
        if (previewActivity.outputUri != null) {
            ShapeableImageView shapeableImageView = previewActivity.binding.getAvatar();
            String avatarData = previewActivity.outputUri;
            Context context = shapeableImageView.getContext();
            // The loader is taken from the view's context, and the view itself is the request
            // target, so Coil sets the decoded image directly on the avatar once loading
            // completes.
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder builder = new ImageRequest.Builder(shapeableImageView.getContext());
            builder.data(avatarData);
            builder.target(shapeableImageView);
            imageLoader.enqueue(builder.build());
        }
        return Unit.INSTANCE;
    }
}
