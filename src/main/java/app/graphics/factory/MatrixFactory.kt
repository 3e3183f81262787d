/*
 * A stateless singleton function that returns a new identity android.graphics.Matrix on every
 * call.
 */
package app.graphics.factory

import android.graphics.Matrix

object MatrixFactory: () -> Matrix {
    override fun invoke(): Matrix = Matrix()
}
