package vector.ext
