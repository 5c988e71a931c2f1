package app.vademecum

/** The vademecum use case, over the repository that pages the list. */
class VademecumUseCase(val repository: VademecumRepository)
