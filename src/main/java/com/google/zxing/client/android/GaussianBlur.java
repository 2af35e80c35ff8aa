/*
 * Sharpens a single-channel 8-bit image in place with an unsharp mask, where the large Gaussian
 * blur is computed on a reduced-resolution copy of each line. The constructor fixes the image size
 * and builds two width*height float buffers. For each axis it also precomputes a downscale factor,
 * a quadratic B-spline downscale kernel, a cubic B-spline upscale kernel, and a Gaussian kernel
 * with its tail sums. sharpenByte copies the bytes into one buffer and blurs a copy in the other,
 * first along rows and then along columns. It then combines the original and blurred values and
 * writes rounded, clamped bytes back. Each blur pass splits its lines between two worker threads,
 * and each line is downscaled, convolved and upscaled back into the same buffer.
 */
package com.google.zxing.client.android;

/**
 * UnSharp mask using gaussian blur.
 * 
 * The blur is computed on downscaled lines (reduceByX, reduceByY) which are
 * then upscaled back to the original size.
 */
public class GaussianBlur {

    /**
     * Sizes the per-thread caches; the "i <= 0" loops throughout likewise run once, for channel 0
     * only.
     */
    private static final int COLOR_CHANNELS = 1;

    /**
     * Size of the image. Should be constant during one app lifetime, if images differ the object should be reinitialized
     */
    private int width;

    /**
     * Together with width, sets the length of both buffers; sharpenByte reads and writes exactly
     * width*height bytes in row-major order.
     */
    private int height;

    /**
     * Blur radius in full-resolution pixels; the constructor divides it by the downscale factor to
     * get the sigma actually used on the reduced lines.
     */
    private final double sigma = 64; // blur radius parameter

    /**
     * makeGaussianKernel cuts the kernel where exp(-x²/2σ²) drops to this value, which is about
     * 3.03σ from the centre.
     */
    private final double accuracy = 0.01; // accuracy of blur radius parameter (0..1)

    /**
     * With 0.99 the result is (orig - 0.99*blur)/0.01, which equals orig + 99*(orig - blur).
     */
    private final float weight = 0.99f; // unsharp strength (0..1)

    /**
     * Equals 320; blurFloat passes it only to the row pass, where blur1Direction clips the widened
     * line range back to the image.
     */
    private final int extraLines = (int)Math.ceil(5.0 * this.sigma);
    // extra lines needed for the tails of the gaussian kernel

    private int reduceByX, reduceByY; // downscale factors for the x and y axes

    /**
     * Number of downscaled samples held per line, which is the reduced line length plus
     * 3*UPSCALE_K_RADIUS padding samples.
     */
    private int newLengthX, newLengthY; // recomputed row and column width

    /**
     * Full-resolution coordinate at which downscaled sample 0 starts; the constructor makes it
     * negative (-48 when reduceBy is 16) so the resampling kernels have samples before the line
     * start.
     */
    private int unscaled0X, unscaled0Y;

    /**
     * Row [1][i] holds the one-sided kernel weight beyond index i; convolveLine multiplies it by
     * the first or last line value to stand in for taps that fall off the line.
     */
    private float[][] gaussKernelX, gaussKernelY; // [0] kernel coefficients, [1] accumulated tail sums

    /**
     * Downscale kernels have 3*reduceBy taps and upscale kernels 4*reduceBy, indexed in thirds and
     * quarters by downscaleLine and upscaleLine.
     */
    private float[] downscaleKernelX, downscaleKernelY, upscaleKernelX, upscaleKernelY;

    /**
     * Original pixels as floats in 0..255; this buffer is kept unchanged while newChannelChche is
     * blurred.
     */
    private float[][] channelChche;

    /**
     * Holds the blurred copy after blurFloat and then the sharpened values that setPixels writes
     * out.
     */
    private float[][] newChannelChche;

    /**
     * factor to scale to in downscale and upscale image
     */
    private final int UPSCALE_K_RADIUS = 2;

    /**
     * With UPSCALE_K_RADIUS 2 this gives a downscale factor of floor(4.0*2*2) = 16.
     */
    private final double MIN_DOWNSCALED_SIGMA = 4.0;

    /**
     * Leaves width and height at 0 and builds no kernels or buffers.
     */
    public GaussianBlur() {
    }

    /**
     * @param width
     *            the pixel width of the image
     * @param height
     *            the pixel height of the image
     */
    public GaussianBlur(int width, int height) {

        this.width = width;
        this.height = height;

        // The factor is 16 unless the image is narrower than that, in which case the whole width
        // becomes one block.
        this.reduceByX = Math.min((int)Math.floor((this.MIN_DOWNSCALED_SIGMA * this.UPSCALE_K_RADIUS
                        * this.UPSCALE_K_RADIUS)), this.width);
        // Converts sigma to downscaled samples and removes 1/3 + 0.25 from the variance; for a
        // factor of 16 this is sqrt(16 - 0.583), about 3.93.
        final double downscaledSigmaX = Math.sqrt(this.sigma * this.sigma / (double)(this.reduceByX * this.reduceByX)
                        - 1.0 / 3.0 - 0.25);
        // The second argument is the reduced length plus 6, which makeGaussianKernel raises to at
        // least 50; with sigma 3.93 the kernel gets 13 taps.
        this.gaussKernelX = makeGaussianKernel(downscaledSigmaX,
                        (this.width + this.reduceByX - 1) / this.reduceByX + this.UPSCALE_K_RADIUS * 3);
        this.downscaleKernelX = makeDownscaleKernel(this.reduceByX);
        this.upscaleKernelX = makeUpscaleKernel(this.reduceByX);

        // The kernel length is positive, so this product is positive, and the next two lines give
        // a start of 0 and an end of width.
        final int upscaledLengthX = this.gaussKernelX[0].length * this.reduceByX;
        final int gaussXPositionStartX = upscaledLengthX >= 0 ? 0 : -upscaledLengthX;
        final int gaussXPositionEndX = this.width + upscaledLengthX > this.width ? this.width : this.width
                        + upscaledLengthX;
        // For width 640: (640 + 15)/16 + 6 = 46 downscaled samples.
        this.newLengthX = (gaussXPositionEndX - gaussXPositionStartX + this.reduceByX - 1) / this.reduceByX
                        + this.UPSCALE_K_RADIUS * 3;
        // 0 - 16*(2 + 1) = -48 for a factor of 16.
        this.unscaled0X = gaussXPositionStartX - this.reduceByX * (this.UPSCALE_K_RADIUS + 1);

        // Same derivation for columns; a height of 480 gives a factor of 16 and newLengthY = 30 +
        // 6 = 36.
        this.reduceByY = Math.min((int)Math.floor((this.MIN_DOWNSCALED_SIGMA * this.UPSCALE_K_RADIUS
                        * this.UPSCALE_K_RADIUS)), this.height);
        final double downscaledSigmaY = Math.sqrt(this.sigma * this.sigma / (double)(this.reduceByY * this.reduceByY)
                        - 1.0 / 3.0 - 0.25);
        this.gaussKernelY = makeGaussianKernel(downscaledSigmaY,
                        (this.height + this.reduceByY - 1) / this.reduceByY + this.UPSCALE_K_RADIUS * 3);
        this.downscaleKernelY = makeDownscaleKernel(this.reduceByY);
        this.upscaleKernelY = makeUpscaleKernel(this.reduceByY);

        final int upscaledLengthY = this.gaussKernelY[0].length * this.reduceByY;
        final int gaussXPositionStartY = upscaledLengthY >= 0 ? 0 : -upscaledLengthY;
        final int gaussXPositionEndY = this.height + upscaledLengthY > this.height ? this.height : this.height
                        + upscaledLengthY;
        this.newLengthY = (gaussXPositionEndY - gaussXPositionStartY + this.reduceByY - 1) / this.reduceByY
                        + this.UPSCALE_K_RADIUS * 3;
        this.unscaled0Y = gaussXPositionStartY - this.reduceByY * (this.UPSCALE_K_RADIUS + 1);

        // One channel only; both buffers are allocated once here and reused by every sharpenByte
        // call.
        this.channelChche = new float[1][];
        this.newChannelChche = new float[1][];
        int area = width * height;

        for (int i = 0; i <= 0; ++i) {
            this.channelChche[i] = new float[area];
            this.newChannelChche[i] = new float[area];
        }
    }

    /**
     * Sharpens image pixels for bytes array. Null or empty arrays are ignored.
     * 
     * @param data
     *            Pixel values of the image
     */
    public void sharpenByte(byte[] data) {

        // Otherwise data must hold at least width*height bytes.
        if (data == null || data.length == 0) {
            return;
        }

        int size = this.width * this.height;

        // filling channels
        toFloat(data);
        // blurring
        // unsharpen
        for (int p = 0; p < size; ++p) {
            // Copies the pixels so that the blur overwrites only the copy, while channelChche
            // keeps the originals for the mask.
            this.newChannelChche[0][p] = this.channelChche[0][p];
        }
        // After this call newChannelChche holds the row- and column-blurred image.
        blurFloat(this.newChannelChche);

        for (int i = 0; i <= 0; ++i) {
            for (int y = 0; y < this.height; ++y) {
                int p = y * this.width + 0;

                // Example: orig 120 and blur 110 give (120 - 108.9)/0.01 = 1110, which setPixels
                // clamps to 255; where orig equals blur the value is unchanged.
                for (int x = 0; x < this.width; ++x, ++p) {
                    /* Photoshop USM:
                     *(1 + k) * this.channelChche - k * blurred value
                     * k = 1 / (1 - a) - 1,
                     * a = this.weight (0..1)
                     * so:
                     * USM = this.channelChche + k * (this.channelChche - blurred value)
                     */
                    this.newChannelChche[i][p] = (this.channelChche[i][p] - this.weight * this.newChannelChche[i][p])
                                    / (1f - this.weight);
                }
            }
        }

        // write the result back
        setPixels(data);
    }

    // fill the pixels
    private void toFloat(byte[] data) {
        int size = this.width * this.height;
        for (int p = 0; p < size; ++p) {
            // Masking reads each byte as unsigned, so byte -1 becomes 255.0.
            this.channelChche[0][p] = (data[p] & 0xff);
        }
    }

    // store the pixels data to the picture
    private void setPixels(byte[] data) {
        int area = this.width * this.height;

        // store back
        for (int p = 0; p < area; ++p) {
            // Adding 0.5 before the truncating cast rounds non-negative values to the nearest
            // integer, for example 12.6 becomes 13.
            float r = this.newChannelChche[0][p] + 0.5f;

            // cut values from low to high boundary
            if (r < 0) {
                r = 0;
            }
            // Clamping before the cast keeps large values from wrapping, so 1110 is stored as 255
            // rather than as its low 8 bits.
            if (r > 255) {
                r = 255;
            }

            data[p] = (byte)r;
        }
    }

    // do blur on the original picture
    private void blurFloat(float[][] channels) {
        // The 2D Gaussian is separable, so rows are blurred first and then columns. Each call
        // joins its threads before returning, so the column pass reads finished row results.
        blur1Direction(channels, true, this.extraLines);
        blur1Direction(channels, false, 0);
    }

    private void blur1Direction(final float[][] pixels, final boolean down, int extraLines) {
        // For down == true a line is a row of width pixels with step 1, and the next line starts
        // width further on. For false, a line is a column of height pixels with step width, and
        // the next line starts 1 further on.
        int rowLength = down ? this.width : this.height; // row length for source

        final int pointStep = down ? 1 : this.width; // step to the next pixel in a row
        final int channelIncrement = down ? this.width : 1; // pixel increment for one row shift

        int lineVFrom = 0 - extraLines, lineVTo = (down ? this.height : this.width) + extraLines;

        // crop lines boundaries to the image boundaries
        if (lineVFrom < 0) {
            lineVFrom = 0;
        }
        if (lineVTo > (down ? this.height : this.width)) {
            lineVTo = down ? this.height : this.width;
        }

        final int vTo = down ? this.width : this.height;

        // Lines are interleaved, so thread 0 takes even lines and thread 1 odd lines. Each line is
        // read and written only by its own thread, so no locking is needed.
        final int nThreads = 2;
        Thread[] threads = new Thread[nThreads];
        for (int t = 0; t < nThreads; ++t) {
            /* all vars below in the scope *must* be declared as final for the thread
             * creation (anonymous runnable), but they should be defined and assigned in the loop
             * so that every thread has its own
             */
            final int thread = t;

            final int reduceBy = down ? this.reduceByX : this.reduceByY;
            final float[][] gaussKernel = down ? this.gaussKernelX : this.gaussKernelY;
            final int newLength = down ? this.newLengthX : this.newLengthY;
            final int unscaled0 = down ? this.unscaled0X : this.unscaled0Y;

            final float[] downscaleKernel = down ? this.downscaleKernelX : this.downscaleKernelY;
            final float[] upscaleKernel = down ? this.upscaleKernelX : this.upscaleKernelY;

            final int lineStart = lineVFrom;
            final int lineEnd = lineVTo;
            final int resultLineLength = vTo;
            final int length = rowLength;
            final int pointInc = pointStep;
            final int lineInc = channelIncrement;

            // create the thread
            Thread thread1 = new Thread(new Runnable() {

                @Override
                public final void run() {
                    // Per-thread scratch lines of newLength samples, reused for every line.
                    // downscaleLine assigns each slot before adding to it, so they need no
                    // clearing.
                    final float[][] cache1 = new float[COLOR_CHANNELS][];
                    final float[][] cache2 = new float[COLOR_CHANNELS][];
                    for (int i = 0; i <= 0; ++i) {
                        cache1[i] = new float[newLength];
                        cache2[i] = new float[newLength];
                    }

                    // Buffer offset of this thread's first line; it advances by two lines per
                    // iteration.
                    int startLinePosition = (lineInc * (lineStart + thread));

                    for (int v = lineStart + thread; v < lineEnd; v += nThreads, startLinePosition += lineInc
                                    * nThreads) {
                        // downscale the line
                        downscaleLine(pixels, cache1, downscaleKernel, reduceBy, startLinePosition, unscaled0, length,
                                        pointInc, newLength);
                        // making blur for smaller image
                        convolveLine(cache1, cache2, gaussKernel, 1, newLength - 1, 0, 1);
                        // upscale back to the original size
                        upscaleLine(cache2, pixels, upscaleKernel, reduceBy, startLinePosition, unscaled0, 0,
                                        resultLineLength, pointInc);
                    }
                }
            }, "GaussianBlur-" + t);

            // Workers run at the caller's priority.
            thread1.setPriority(Thread.currentThread().getPriority());
            threads[t] = thread1;
            thread1.start();
        }

        // wait for threads
        for (int t = 0; t < nThreads; ++t) {
            try {
                if (threads[t] != null) {
                    // Waits for both workers, so the buffer is complete when blur1Direction
                    // returns.
                    threads[t].join();
                }
            } catch (InterruptedException e) {
                // If the wait is interrupted, both workers are interrupted and joined. The
                // interrupt status is then restored on the calling thread and the outer wait ends.
                for (int t2 = 0; t2 < nThreads; ++t2) {
                    threads[t2].interrupt();
                }
                for (int t2 = 0; t2 < nThreads; ++t2) {
                    try {
                        threads[t2].join();
                    } catch (InterruptedException e2) {
                        break;
                    }
                }
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /**
     * Reduces one line by reduceBy into destination. Each block of reduceBy source samples is
     * weighted by the three thirds of downscaleKernel and spread over three adjacent output
     * samples, so each output sample is a quadratic B-spline average over 3*reduceBy source
     * samples.
     */
    private final void downscaleLine(float[][] source, float[][] destination, float[] downscaleKernel, int reduceBy,
                    int inputLinePosition, int gaussStartingDotNumber, int width, int inputDotIncrement, int newWidth) {
        final int rightLimit = width - 1;
        final int rightLimitPosition = inputLinePosition + rightLimit * inputDotIncrement;

        for (int i = 0; i <= 0; ++i) {
            final float[] sourceR = source[i], destinationR = destination[i];

            // Starts half a kernel before unscaled0; for a factor of 16 that is -48 - 24 = -72
            // samples from the line start.
            int position = inputLinePosition + (gaussStartingDotNumber - reduceBy * (this.UPSCALE_K_RADIUS + 1) / 2)
                            * inputDotIncrement;

            // Runs newWidth + 2 blocks, so the first and last output samples still receive all
            // three contributions.
            for (int j = -1; j <= newWidth; ++j) {

                float sum = 0;
                float addToPrevious = 0;
                float addToNext = 0;

                final int gaussModulo = 0;

                for (int k = 0; k < reduceBy; ++k, position += inputDotIncrement) {
                    final float source_position_color;

                    // Positions outside the line read the nearest end pixel, which replicates the
                    // edges.
                    if (position < inputLinePosition) {
                        source_position_color = sourceR[inputLinePosition];
                    } else if (position > rightLimitPosition) {
                        source_position_color = sourceR[rightLimitPosition];
                    } else {
                        source_position_color = sourceR[position];
                    }

                    // The last third of the kernel goes to sample j-1, the middle third to sample
                    // j, and the first third to sample j+1.
                    sum += downscaleKernel[this.UPSCALE_K_RADIUS * reduceBy + k] * source_position_color;
                    addToPrevious += downscaleKernel[k + reduceBy - gaussModulo] * source_position_color;
                    addToNext += downscaleKernel[k - gaussModulo] * source_position_color;
                }

                // Sample j+1 is assigned at step j and then added to at steps j+1 and j+2. This
                // order clears values left from the previous line without a separate reset.
                if (j > 0) {
                    destinationR[j - 1] += sum;
                }

                if (j >= 0 && j < newWidth) {
                    destinationR[j] += addToPrevious;
                }

                if (j + 1 < newWidth) {
                    destinationR[j + 1] = addToNext;
                }

            }
        }
    }

    /**
     * Builds a quadratic B-spline sampled at 3*reduceBy points and divided by reduceBy, so the
     * weights sum to about 1. For 16 the length is 48, the centre is 24 with value 0.75/16 =
     * 0.046875, and index 0 stays 0.
     */
    private final float[] makeDownscaleKernel(int downscaleCoefficient) {
        final float powline[] = new float[downscaleCoefficient * (this.UPSCALE_K_RADIUS + 1)];
        final int centre_x = downscaleCoefficient * (this.UPSCALE_K_RADIUS + 1) / 2;

        for (int i = 0; i <= downscaleCoefficient / 2; ++i) {
            final double ind = (double)i / (double)downscaleCoefficient;

            final float result = (float)((3.0 / 4.0 - ind * ind) / downscaleCoefficient);

            powline[centre_x - i] = result;
            powline[centre_x + i] = result;
        }

        // Outer piece: 1/8 + (x-2)(x-1)/2 equals (x - 1.5)²/2, which falls to 0 at x = 1.5.
        for (int i = downscaleCoefficient / 2 + 1; i < (downscaleCoefficient * (this.UPSCALE_K_RADIUS + 1) + 1) / 2; ++i) {
            final double ind = (double)i / (double)downscaleCoefficient;
            final float result = (float)((1.0 / 8.0 + (ind - 2.0) * (0.5 * (ind - 1.0))) / downscaleCoefficient);

            powline[centre_x - i] = result;
            powline[centre_x + i] = result;
        }

        return powline;
    }

    /**
     * Writes every full-resolution point of the line from four neighbouring downscaled samples
     * weighted by the cubic upscale kernel. The index is the ceiling of (j - unscaled0)/reduceBy,
     * and gaussModulo picks the phase. For example, j = 0 with unscaled0 -48 and a factor of 16
     * gives index 63/16 = 3 and modulo 0. That yields weights 0, 1/6, 2/3 and 1/6 on samples 1 to
     * 4.
     */
    private final void upscaleLine(float[][] source, float[][] destination, float[] processedKernel,
                    int downscaleCoefficient, int startPosition, int gaussStartingDotNumber, int start_dot,
                    int end_dot, int outPointIncrement) {

        for (int i = 0; i <= 0; ++i) {
            final float resultLine[] = destination[i];
            final float inputLine[] = source[i];

            int outPointPosition = start_dot * outPointIncrement + startPosition;

            for (int j = start_dot; j < end_dot; ++j, outPointPosition += outPointIncrement) {
                // index of the downscaled point and the kernel offset for this output point
                final int newPointNumber = (j - gaussStartingDotNumber + downscaleCoefficient - 1)
                                / downscaleCoefficient;
                final int gaussModulo = downscaleCoefficient - 1 - (j - gaussStartingDotNumber + downscaleCoefficient
                                - 1)
                                % downscaleCoefficient;

                final float partialSum = inputLine[newPointNumber - 2] * processedKernel[gaussModulo]
                                + inputLine[newPointNumber - 1]
                                * processedKernel[gaussModulo + downscaleCoefficient]
                                + inputLine[newPointNumber]
                                * processedKernel[2 * downscaleCoefficient + gaussModulo];

                resultLine[outPointPosition] = inputLine[newPointNumber + 1]
                                * processedKernel[gaussModulo + 3 * downscaleCoefficient] + partialSum;
            }
        }
    }

    /**
     * Builds a cubic B-spline over 4*reduceBy taps centred at 2*reduceBy: 2/3 - x²(1 - x/2) within
     * one step and (2-x)³/6 beyond it. It is 2/3 at the centre and 1/6 one full step away.
     */
    private final float[] makeUpscaleKernel(int result_reduce_by) {
        float line[] = new float[result_reduce_by * (this.UPSCALE_K_RADIUS * 2)];
        int centre = result_reduce_by * this.UPSCALE_K_RADIUS;

        // Index 0 is never reached by either loop, so it is set to 0 explicitly.
        line[0] = 0;
        for (int i = 0; i < result_reduce_by; ++i) {
            final double ind = (double)i / (double)result_reduce_by;
            line[centre + i] = (float)(2.0 / 3.0 - ind * ind * (1.0 - ind * 0.5));
            line[centre - i] = line[centre + i];
        }

        for (int i = result_reduce_by; i < centre; ++i) {
            final double ind = (double)i / (double)result_reduce_by;
            line[centre + i] = (float)((2.0 - ind) * ((2.0 - ind) * (2.0 - ind)) / 6.0);
            line[centre - i] = line[centre + i];
        }

        return line;
    }

    /**
     * Applies the symmetric Gaussian to one downscaled line and writes output index i1 at
     * position_increment + i1*increment. The line is handled in three ranges: near the left end,
     * where the whole kernel fits, and near the right end. In the end ranges, taps beyond the line
     * are replaced by the edge value times the tail sum from gaussKernel[1].
     */
    private final void convolveLine(float[][] source, float[][] destination, float[][] gaussKernel, int start_x,
                    int result_end_x, int position_increment, int increment) {

        for (int i = 0; i <= 0; ++i) {
            final float[] dstR = destination[i], srcR = source[i];
            final int lineLength = srcR.length;
            // cache variables
            float scr_first_value = srcR[0];
            final float src_last_value = srcR[lineLength - 1];
            final float g0 = gaussKernel[0][0];
            // Left range end: min(kSize, lineLength). For 13 taps and 46 samples, indices 1 to 12
            // get left-edge handling.
            final int kSize = gaussKernel[0].length, fullColoredFilterBorder = (kSize < lineLength) ? kSize : lineLength;
            //
            int position = start_x * increment + position_increment;

            int i1, i2; // local variables for cycles.

            // left border of the line
            for (i1 = start_x; i1 < fullColoredFilterBorder; ++i1) {
                // first summand
                float sum_all = srcR[i1] * g0 + gaussKernel[1][i1] * scr_first_value;
                // second summand
                if (i1 + kSize > lineLength) {
                    sum_all += gaussKernel[1][lineLength - i1 - 1] * src_last_value;
                }
                // sum of summands from 1 to kSize
                for (i2 = 1; i2 < kSize; ++i2) {
                    float sum_current_radius = 0;
                    if (i1 - i2 >= 0) {
                        sum_current_radius += srcR[i1 - i2];
                    }
                    if (i1 + i2 < lineLength) {
                        sum_current_radius += srcR[i1 + i2];
                    }
                    sum_all += sum_current_radius * gaussKernel[0][i2];
                }

                // set value
                dstR[position] = sum_all;

                // prepare for next cycle
                position += increment;
            }

            // For the same example the middle runs from 13 to 32, and indices 33 to 44 use the
            // right-edge branch.
            final int fullColoredLeftBorder = (lineLength - kSize < result_end_x) ? lineLength - kSize : result_end_x;

            // middle of the line, the whole kernel fits
            for (i1 = i1; i1 < fullColoredLeftBorder; ++i1) {
                float sum_all = srcR[i1] * g0;

                for (i2 = 1; i2 < kSize; ++i2) {
                    // Here i1 - i2 >= 1 and i1 + i2 < lineLength, so no bounds checks are needed.
                    sum_all += gaussKernel[0][i2] * (srcR[i1 - i2] + srcR[i1 + i2]);
                }

                dstR[position] = sum_all;

                // prepare for next cycle
                position += increment;
            }

            for (i1 = i1; i1 < result_end_x; ++i1) {
                // first summand
                float sum_all = srcR[i1] * g0;
                if (i1 < kSize) {
                    sum_all += gaussKernel[1][i1] * scr_first_value;
                }
                // second summand
                if (i1 + kSize >= lineLength) {
                    sum_all += gaussKernel[1][lineLength - i1 - 1] * src_last_value;
                }
                // sum of summands from 1 to kSize
                for (i2 = 1; i2 < kSize; ++i2) {
                    float sum_current_radius = 0;
                    if (i1 - i2 >= 0) {
                        sum_current_radius += srcR[i1 - i2];
                    }
                    if (i1 + i2 < lineLength) {
                        sum_current_radius += srcR[i1 + i2];
                    }
                    sum_all += sum_current_radius * gaussKernel[0][i2];
                }

                // set value
                dstR[position] = sum_all;

                // prepare for next cycle
                position += increment;
            }
        }
    }

    /**
     * Returns a two-row kernel: row 0 holds normalized one-sided Gaussian weights from the centre
     * outward, and row 1 holds the weight left beyond each index. The sigma argument shadows the
     * field and is in downscaled samples.
     */
    private float[][] makeGaussianKernel(double sigma, int radius) {
        // Taps until the Gaussian falls to accuracy, plus one; for sigma 3.93 this is ceil(3.93 *
        // 3.03) + 1 = 13.
        final int gaussianPointCount = (int)Math.ceil(sigma * Math.sqrt(-2 * Math.log(this.accuracy))) + 1;
        final float[][] requiredKernel;
        // The requested length is raised to at least 50, so short lines still allow the full tap
        // count.
        if (radius < 50) {
            radius = 50;
        }
        if (gaussianPointCount <= radius) {
            // if this.gaussians itemNumber <= filterSize
            requiredKernel = new float[2][gaussianPointCount];
        } else {
            // change ItemNumber to filterSize
            requiredKernel = new float[2][radius];
        }

        final int normBorder = requiredKernel[0].length;

        // make not normalized gaussian
        for (int i = 0; i < normBorder; ++i) {
            final double currentGaussMultiplyer = -0.5 * i * i / sigma / sigma;
            final float currentGaussianValue = (float)Math.exp(currentGaussMultiplyer);
            requiredKernel[0][i] = currentGaussianValue;
        }
        // Walks back from the last tap while sqrt(g[i])/(count - i) keeps falling. Taps from two
        // past the stopping point are then replaced by a parabola that meets the last kept tap and
        // reaches 0 at count, giving a smooth end.
        if (requiredKernel[0].length < radius && requiredKernel[0].length > 3) {
            double minimumGErrorSqrt = Double.MAX_VALUE;
            int i = requiredKernel[0].length;

            while (i > gaussianPointCount / 2) {
                --i;
                final double newGErrorSqrt = Math.sqrt(requiredKernel[0][i]) / (gaussianPointCount - i);

                if (!(newGErrorSqrt < minimumGErrorSqrt)) {
                    break;
                }
                minimumGErrorSqrt = newGErrorSqrt;
            }

            for (i += 2; i < gaussianPointCount; ++i) {
                requiredKernel[0][i] = (float)((gaussianPointCount - i) * (gaussianPointCount - i)
                                * minimumGErrorSqrt * minimumGErrorSqrt);
            }
        }

        // normalize gaussian
        double normaliser = 0;
        // For an uncut kernel the weights are summed as centre plus twice the rest, so they total
        // 1. Otherwise the continuous integral sigma*sqrt(2π) is used.
        if (gaussianPointCount < radius) {
            normaliser = requiredKernel[0][0];
            for (int i = 1; i < gaussianPointCount; ++i) {
                normaliser += 2 * requiredKernel[0][i];
            }
        } else {
            normaliser = sigma * Math.sqrt(2 * Math.PI);
        }

        // precompute error
        double errorAccumulate = requiredKernel[0][0] * 0.5 / normaliser;
        // Starting at 0.5 + g0/2 and subtracting each weight leaves row [1][i] = (1 - g0)/2 - g1 -
        // … - gi, the weight of one side beyond tap i.
        errorAccumulate += 0.5;
        for (int i = 0; i < requiredKernel[0].length; ++i) {
            final double normalizedValue = requiredKernel[0][i] / normaliser;
            requiredKernel[0][i] = (float)normalizedValue;

            errorAccumulate -= normalizedValue;
            requiredKernel[1][i] = (float)errorAccumulate;
        }

        return requiredKernel;
    }

}
