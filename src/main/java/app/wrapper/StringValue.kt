package app.wrapper

/**
 * Holds a string value and returns it from [toString].
 */
class StringValue(private var value:String){
    override fun toString(): String {
        return value
    }

}
