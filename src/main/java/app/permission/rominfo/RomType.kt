package app.permission.rominfo

enum class RomType {
    MIUI, FLYME, EMUI, VIVO, OPPO, OTHER
}
