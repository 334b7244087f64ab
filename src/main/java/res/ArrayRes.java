package res;

import app.R;

/** Array resources by the names the code uses. */
public final class ArrayRes {
    public static final int cryptogram_difficulties = R.array.cryptoLevels;
    public static final int crypto_sizes = R.array.cryptoSizes;
}
