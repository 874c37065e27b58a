package arrayutil

class IntProductBuffer(var dimensions:IntArray) {
    // Number of elements: the product of all dimensions
    var size:Int = product(dimensions)
    var buffer = FloatArray(size)
    companion object ArrayReducer{
        // Throws on an empty array. [2, 3, 4] gives 24, and an overflowing product wraps without
        // any error.
        private fun product(array:IntArray):Int{
            if(array.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var result = array[0]
            for(i in 1 until array.size)
                result *= array[i]
            return result
        }


    }

}
